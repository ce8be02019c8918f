/*
 * Wraps a MutableFloatState as a no-argument function returning its value boxed as a Float. The
 * state is read at each invoke, not at construction, so callers see later writes.
 */
package com.taltador.yipro.weather.view.activity.privacy;

import androidx.compose.runtime.MutableFloatState;

import kotlin.jvm.functions.Function0;

public final class PrivacyFloatStateReader implements Function0 {

    public final MutableFloatState floatState;
    public final int selector;

    public PrivacyFloatStateReader(MutableFloatState mutableFloatState, int i) {
        this.selector = i;
        this.floatState = mutableFloatState;
    }
    @Override
    public final Object invoke() {
        // Every branch returns the same read, so the selector has no effect on the result.
        switch (selector) {
            case 0:
                return floatState.getFloatValue();

            case 1:
                return floatState.getFloatValue();
            case 2:
                return floatState.getFloatValue();
            default:
                return floatState.getFloatValue();
        }
    }
}
