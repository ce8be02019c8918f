/*
 * Restarts OtherFunctionItem with two captured ints and a modifier, taking the Composer from the
 * first invoke argument and passing both captured flag words after it.
 */
package com.taltador.yipro.weather.view.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OtherFunctionViewRenderer implements Function2 {

    public final int primaryValue;
    public final int secondaryValue;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Kept apart from changedFlags because the two words are handed to OtherFunctionItem as
     * separate arguments.
     */
    public final int changedFlags2;


    /**
     * Argument order matches the call in invoke: the two ints, the modifier, then the two flag
     * words.
     */
    public OtherFunctionViewRenderer(int i, int i2, Modifier modifier, int changFlags, int changFlags2) {
        this.primaryValue = i;
        this.secondaryValue = i2;
        this.modifier = modifier;
        this.changedFlags = changFlags;
        this.changedFlags2 = changFlags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The first flag word gets the force bit, so the restarted item does not skip; the second
        // goes through unchanged. Both keep their captured order.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int flags2 = this.changedFlags2;
        OtherFunctionViewKt.OtherFunctionItem(primaryValue, secondaryValue, modifier, composer, changedFlags, flags2);
        return Unit.INSTANCE;
    }

}
