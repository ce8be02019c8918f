// Plain stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt).
package com.google.android.gms.ads

class MediaContent
