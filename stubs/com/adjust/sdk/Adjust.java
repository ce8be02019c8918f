// Plain stand-in for the Adjust SDK (an attribution service, not rebuilt): an install it knows nothing of is
// organic, and the attribution is handed to the listener on the main thread.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

public final class Adjust {
    private Adjust() {
    }

    public static void getAttribution(OnAttributionReadListener listener) {
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.network = "Organic";
        attribution.adgroup = "";
        attribution.campaign = "";
        attribution.creative = "";
        attribution.fbInstallReferrer = "";
        // A fixed organic attribution, unlike Adjust, which reports what its server recorded.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAttributionRead(attribution));
    }
}
