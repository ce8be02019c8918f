/*
 * Routes a restart call to one of two rain-condition composables, the full content or only its
 * body. Both receive the same day, hourly and current weather objects, the captured callback and
 * the captured flag word after updateChangedFlags, in the same order; only the selector, fixed at
 * construction, decides which one runs.
 */
package com.taltador.yipro.weather.view.activity.rainCondition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.taltador.yipro.weather.net.weatherContent.CurrentWeatherContent;
import com.taltador.yipro.weather.net.weatherContent.DayWeatherContent;
import com.taltador.yipro.weather.net.weatherContent.HoursWeatherContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RainConditionRouter implements Function2 {

    public final DayWeatherContent dayWeather;
    public final HoursWeatherContent hoursWeather;
    public final CurrentWeatherContent currentWeather;
    /**
     * Passed unchanged to whichever composable runs; it is never called here.
     */
    public final Function1 callback;
    public final int changedFlags;
    public final int selector;

    public RainConditionRouter(DayWeatherContent dayWeatherContent, HoursWeatherContent hoursWeatherContent,
            CurrentWeatherContent currentWeatherContent, Function1 function1, int i, int i2) {
        // The last int is the selector and the one before it the flag word; swapping them would
        // pick a target from flag bits.
        this.selector = i2;
        this.dayWeather = dayWeatherContent;
        this.hoursWeather = hoursWeatherContent;
        this.currentWeather = currentWeatherContent;
        this.callback = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        // Selector 0 picks the full content; every other value, negatives included, picks the
        // body.
        switch (this.selector) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int flags = updateChangedFlags;
                Function1 contentCallback = this.callback;
                RainConditionContentKt.RainConditionContent(dayWeather, hoursWeather, currentWeather, contentCallback, composer, flags);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();

                Function1 bodyCallback = this.callback;
                // The body gets the force bit too, as in case 0.
                RainConditionContentKt.RainConditionContentBody(this.dayWeather, this.hoursWeather, this.currentWeather, bodyCallback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
