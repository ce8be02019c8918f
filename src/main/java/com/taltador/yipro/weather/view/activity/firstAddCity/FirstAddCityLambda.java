/*
 * Keeps a click handler and a city name and, when invoked with a Composer, redraws with them
 * either the first-add-city header (classId 0) or its content (any other classId).
 */
package com.taltador.yipro.weather.view.activity.firstAddCity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FirstAddCityLambda implements Function2 {
    public final int changed;
    // Selects which composable this restart lambda calls.
    public final int classId;
    public final String cityName;
    public final Function0 onAdd;

    /**
     * onAdd comes before cityName, the same order both FirstAddCityScreenKt composables take them
     * in, so invoke passes the fields straight through.
     */
    public FirstAddCityLambda(Function0 onAdd, String cityName, int changed, int classId) {
        this.classId = classId;
        this.onAdd = onAdd;
        this.cityName = cityName;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object forceArg) {
        // Both cases pass identical arguments and only the callee differs, so any classId other
        // than 0, such as 1 or 2, draws FirstAddCityContent.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) forceArg).intValue();
                FirstAddCityScreenKt.FirstAddCityHeader(this.onAdd, this.cityName, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) forceArg).intValue();
                FirstAddCityScreenKt.FirstAddCityContent(this.onAdd, this.cityName, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
