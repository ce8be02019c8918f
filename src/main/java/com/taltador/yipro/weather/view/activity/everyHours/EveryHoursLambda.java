/*
 * Holds one HoursWeatherContent and redraws one of six hourly-weather composables from it when
 * invoked with a Composer. classId picks the composable, and every case passes the same data and
 * the same adjusted changed flags.
 */
package com.taltador.yipro.weather.view.activity.everyHours;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.taltador.yipro.weather.net.weatherContent.HoursWeatherContent;
import com.taltador.yipro.weather.view.activity.fieldView.FieldViewContentKt;
import com.taltador.yipro.weather.view.activity.humidityCondition.HumidityConditionContentKt;
import com.taltador.yipro.weather.view.activity.rainCondition.RainConditionContentKt;
import com.taltador.yipro.weather.view.activity.windCondition.WindConditionContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EveryHoursLambda implements Function2 {
    public final int changed;
    // Selects which composable this restart lambda calls.
    public final int classId;
    /**
     * The only data argument; each callee receives this same reference.
     */
    public final HoursWeatherContent hoursContent;

    /**
     * Ids 0 to 4 map to fixed composables, and any other value, for example 5 or -1, draws
     * WindConditionContent.
     */
    public EveryHoursLambda(HoursWeatherContent hoursWeatherContent, int changed, int classId) {
        this.classId = classId;
        this.hoursContent = hoursWeatherContent;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object forceArg) {
        // Cases 2 and 3 both call into HumidityConditionContentKt but draw different composables,
        // HumidityConditionChart and HumidityConditionContent, so swapping those ids swaps the
        // chart and the full content.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) forceArg).intValue();
                // Each case sets bit 0 of changed, the force bit, and normalizes it with
                // updateChangedFlags, so the restarted composable does not skip.
                EveryHoursMainContentKt.EveryHoursMainContent(this.hoursContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer1 = (Composer) composerArg;
                ((Integer) forceArg).intValue();
                // Worked value: changed 4 (binary 100) becomes 5 (binary 101) before
                // updateChangedFlags, while an odd value such as 7 stays 7.
                FieldViewContentKt.FieldViewContent(this.hoursContent, composer1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) composerArg;
                ((Integer) forceArg).intValue();
                HumidityConditionContentKt.HumidityConditionChart(this.hoursContent, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) composerArg;
                ((Integer) forceArg).intValue();
                HumidityConditionContentKt.HumidityConditionContent(this.hoursContent, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) composerArg;
                ((Integer) forceArg).intValue();
                RainConditionContentKt.RainConditionContent(this.hoursContent, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) composerArg;
                ((Integer) forceArg).intValue();
                WindConditionContentKt.WindConditionContent(this.hoursContent, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
