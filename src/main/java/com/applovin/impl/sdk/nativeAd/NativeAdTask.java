/*
 * Wraps a deferred call on a native-ad object as a Runnable: the constructor only stores the
 * target and kind, and run() later picks one static routine by kind. Kind 2, any larger kind and
 * any negative kind all fall to the default branch.
 */
package com.applovin.impl.sdk.nativeAd;

/**
 * Kinds 0 and 1 cast the target to the nested e or f type. Any other kind casts it to
 * AppLovinNativeAdImpl, and a wrong target throws ClassCastException.
 */
public final class NativeAdTask implements Runnable {
    public final int kind;
    public final Object target;


    public NativeAdTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppLovinVastMediaView.e.obUOU((AppLovinVastMediaView.e) this.target);
                return;
            case 1:
                AppLovinVastMediaView.f.obUOU((AppLovinVastMediaView.f) this.target);
                return;
            default:
                AppLovinNativeAdImpl.PPopP((AppLovinNativeAdImpl) this.target);
                return;
        }
    }
}
