/*
 * Adapts a BooleanListener to a Kotlin one-argument function: invoke casts its argument to
 * Boolean, passes it to the stored callback and returns Unit.
 */
package com.base.app.op;

import com.taltador.yipro.weather.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanInvoker implements Function1 {
    public final int kind;
    public final BooleanListener callback;

    public BooleanInvoker(BooleanListener callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        BooleanListener booleanListener = callback;
        int i = kind;
        Boolean bool = (Boolean) obj;
        // Dereferences the argument so a null input throws NullPointerException before the
        // callback runs; kind 0 and any other kind take identical steps.
        bool.getClass();
        switch (i) {
            case 0:
                App app = ADSDK.app;
                booleanListener.invoke(bool);
                return unit;
            default:
                App app2 = ADSDK.app;
                booleanListener.invoke(bool);
                return unit;
        }
    }
}
