package com.base.app.op

/** The base of the ad rules. */
open class AdAction
