/*
 * Keeps one IndexDataContent and, when invoked with a Composer, redraws either the disease-index
 * or the outdoor-index content from it, choosing by classId.
 */
package com.taltador.yipro.weather.view.activity.disease;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.taltador.yipro.weather.net.weatherContent.IndexDataContent;
import com.taltador.yipro.weather.view.activity.outdoor.OutdoorContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiseaseIndexLambda implements Function2 {
    public final int changed;
    // Selects which composable this restart lambda calls.
    public final int classId;
    /**
     * The single data argument shared by both callees; it is passed on as the same reference, with
     * no check.
     */
    public final IndexDataContent indexContent;

    /**
     * Any classId other than 0, such as 1 or -1, leads to OutdoorIndexContent.
     */
    public DiseaseIndexLambda(IndexDataContent indexDataContent, int changed, int classId) {
        this.classId = classId;
        this.indexContent = indexDataContent;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object forceArg) {
        // 0 draws DiseaseIndexContent; every other classId draws OutdoorIndexContent. Both receive
        // changed with the force bit.
        switch (this.classId) {
            case 0:
                // The second argument is read only as an Integer and discarded; a null or
                // non-Integer value throws before the composable is called.
                Composer composer = (Composer) composerArg;
                ((Integer) forceArg).intValue();
                DiseaseIndexScreenContentKt.DiseaseIndexContent(this.indexContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) forceArg).intValue();
                OutdoorContentKt.OutdoorIndexContent(this.indexContent, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
