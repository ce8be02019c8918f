/*
 * Defers one of two MaxAdViewImpl operations, both given the same ad view and s2 value, by running
 * it as a Runnable.
 */
package com.applovin.impl.mediation.ads;

import com.applovin.impl.s2;

/**
 * Mode 0 runs MaxAdViewImpl.Ooooo. Every other mode value runs PPopP, so an unexpected mode never
 * throws.
 */
public final class AdViewTask implements Runnable {
    public final int mode;
    public final MaxAdViewImpl adView;
    /**
     * callback is passed unchanged to both operations and is not checked for null here.
     */
    public final s2 callback;

    /**
     * The argument order is adView, callback, mode, which matches the order the calls take once
     * mode is dropped.
     */
    public AdViewTask(MaxAdViewImpl adView, s2 callback, int mode) {
        this.mode = mode;
        this.adView = adView;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                MaxAdViewImpl.Ooooo(this.adView, this.callback);
                return;
            default:
                MaxAdViewImpl.PPopP(this.adView, this.callback);
                return;
        }
    }
}
