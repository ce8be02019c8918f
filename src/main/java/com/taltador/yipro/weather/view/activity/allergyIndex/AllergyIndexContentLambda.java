/*
 * Stores the arguments for one of two allergy-index composables and calls it again when invoked
 * with a Composer and an Integer; classId 0 picks AllergyIndexItem and any other value picks
 * AllergyIndexHeader.
 */
package com.taltador.yipro.weather.view.activity.allergyIndex;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AllergyIndexContentLambda implements Function2 {
    public final int changed;
    // Selects which composable this restart lambda calls.
    public final int classId;
    public final int size;

    public AllergyIndexContentLambda(int changed, int size, int classId) {
        this.classId = classId;
        this.changed = changed;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object forceArg) {
        // changed goes in first and size last, both exactly as stored, with no force bit added; a
        // null or non-Integer second argument throws before anything is drawn.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) forceArg).intValue();
                AllergyIndexContentKt.AllergyIndexItem(this.changed, composer, this.size);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) forceArg).intValue();
                AllergyIndexContentKt.AllergyIndexHeader(this.changed, composer2, this.size);
                return Unit.INSTANCE;
        }
    }
}
