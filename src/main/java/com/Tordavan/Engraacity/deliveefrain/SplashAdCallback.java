/*
 * Adapts a Boolean result, passed in through Kotlin's one-argument function type, into an action
 * on a SplashAd: either dismissing it, or showing an ad once its counter has reached its limit.
 * One class serves as several callbacks, and each instance fixes its reaction through the int
 * given at construction. invoke always returns Unit.INSTANCE, so callers get no value back.
 */
package com.Tordavan.Engraacity.deliveefrain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind picks the reaction to the result: 0, 1 and any value outside 0 to 4 always dismiss, while 2
 * to 4 may show an ad.
 */
public final class SplashAdCallback implements Function1 {
    public final int kind;
    public final SplashAd owner;

    public SplashAdCallback(SplashAd dismix, int i) {
        this.kind = i;
        this.owner = dismix;
    }

    public final Object invoke(Object obj) {
        int kind = this.kind;

        // A null argument throws NullPointerException in every branch when it is unboxed.
        Boolean bool = (Boolean) obj;
        switch (kind) {
            case 0:
                // The value is unboxed but never tested, so true and false both dismiss.
                bool.booleanValue();
                owner.onAdDismissed();
                break;
            case 1:
                bool.booleanValue();
                owner.onAdDismissed();
                break;
            case 2:
                if (bool.booleanValue()) {
                    SplashAd dismix = owner;
                    // An ad is shown only on true once counter has reached limit; false or a lower
                    // counter does nothing.
                    if (dismix.counter >= dismix.limit) {
                        dismix.showAd();
                        break;
                    }
                }
                break;
            case 3:
                if (bool.booleanValue()) {
                    SplashAd dismix = owner;
                    // This is the same check as kind 2: with counter 3 and limit 3 the ad shows,
                    // and with counter 2 and limit 3 nothing happens.
                    if (dismix.counter >= dismix.limit) {
                        dismix.showAd();
                        break;
                    }
                }
                break;
            case 4:
                if (bool.booleanValue()) {
                    SplashAd dismix = owner;
                    if (dismix.counter >= dismix.limit) {
                        dismix.showAd();
                        break;
                    }
                }
                break;
            default:
                bool.booleanValue();
                owner.onAdDismissed();
                break;
        }
        return Unit.INSTANCE;
    }
}
