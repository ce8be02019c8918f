package com.applovin.impl.mediation.ads;

import com.applovin.impl.s2;

/**
 * Mode 0 runs MaxAdViewImpl.Ooooo. Every other mode value runs PPopP, so an unexpected mode never
 * throws.
 */
public final class Ooooo implements Runnable {
    public final int OOPpb;
    public final MaxAdViewImpl OPUO;
    public final s2 UboOP;

    public Ooooo(MaxAdViewImpl adView, s2 callback, int mode) {
        this.OOPpb = mode;
        this.OPUO = adView;
        this.UboOP = callback;
    }

    @Override
    public final void run() {
        switch (this.OOPpb) {
            case 0:
                MaxAdViewImpl.Ooooo(this.OPUO, this.UboOP);
                return;
            default:
                MaxAdViewImpl.PPopP(this.OPUO, this.UboOP);
                return;
        }
    }
}
