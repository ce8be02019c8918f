package com.applovin.impl.sdk.nativeAd;

/**
 * Kinds 0 and 1 cast the target to the nested e or f type. Any other kind casts it to
 * AppLovinNativeAdImpl, and a wrong target throws ClassCastException.
 */
public final class Ooooo implements Runnable {
    public final int OOPpb;
    public final Object OPUO;


    public Ooooo(Object target, int kind) {
        this.OOPpb = kind;
        this.OPUO = target;
    }

    @Override
    public final void run() {
        switch (this.OOPpb) {
            case 0:
                AppLovinVastMediaView.e.obUOU((AppLovinVastMediaView.e) this.OPUO);
                return;
            case 1:
                AppLovinVastMediaView.f.obUOU((AppLovinVastMediaView.f) this.OPUO);
                return;
            default:
                AppLovinNativeAdImpl.PPopP((AppLovinNativeAdImpl) this.OPUO);
                return;
        }
    }
}
