/*
 * Routes a restart call to one of six composables that all take the same current-weather and
 * day-weather pair plus a flag word. The selector fixed at construction picks the target. Both
 * constructors fill the same four fields and differ only in parameter order, so callers can pass
 * the two content objects either way round. invoke casts the first argument to a Composer,
 * discards the Integer, and forwards the captured content with the flags after updateChangedFlags.
 */
package com.taltador.yipro.weather.view.activity.lock;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.taltador.yipro.weather.net.weatherContent.CurrentWeatherContent;
import com.taltador.yipro.weather.net.weatherContent.DayWeatherContent;
import com.taltador.yipro.weather.view.activity.rainCondition.RainConditionContentKt;
import com.taltador.yipro.weather.view.activity.share.ViewShotShareContentKt;
import com.taltador.yipro.weather.view.activity.widgetsPreview.WidgetsViewsFor4x2Kt;
import com.taltador.yipro.weather.view.activity.widgetsPreview.WidgetsViewsFor4x2_noKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LockWeatherScreenRouter implements Function2 {

    public final CurrentWeatherContent currentWeather;
    public final DayWeatherContent dayWeather;
    public final int changedFlags;
    // Selects which composable this shared lambda invokes
    public final int selector;

    /**
     * Current-then-day overload; the int before the selector is the captured flag word, so
     * swapping the two ints would pick a target from flag bits.
     */
    public LockWeatherScreenRouter(CurrentWeatherContent currentWeatherContent, DayWeatherContent dayWeatherContent, int i, int i2) {
        this.selector = i2;
        this.currentWeather = currentWeatherContent;
        this.dayWeather = dayWeatherContent;
        this.changedFlags = i;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        // These locals are shared by cases 0, 4 and the default; cases 1 to 3 declare their own,
        // with the same effect.
        Composer composer;
        int updateChangedFlags;
        // Every case adds the force bit, so the restarted composable does not skip.
        switch (this.selector) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Only this target takes the day content first; every other case passes current
                // weather first.
                LockWeatherScreenKt.LockWeatherScreen(dayWeather, currentWeather, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                CurrentWeatherContent currentWeatherContent = currentWeather;
                DayWeatherContent currentDay1 = dayWeather;
                int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RainConditionContentKt.CurrentDayRainContent(currentWeatherContent, currentDay1, composer2, flags1);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                CurrentWeatherContent currentWeatherContent2 = currentWeather;
                DayWeatherContent currentDay2 = dayWeather;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ViewShotShareContentKt.ShareWeatherHeader(currentWeatherContent2, currentDay2, composer3, flags2);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                CurrentWeatherContent currentWeatherContent3 = currentWeather;
                DayWeatherContent currentDay3 = dayWeather;
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ViewShotShareContentKt.ShareWeatherBody(currentWeatherContent3, currentDay3, composer4, flags3);
                return Unit.INSTANCE;
            case 4:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WidgetsViewsFor4x2Kt.widgetsViewsFor4x2(currentWeather, dayWeather, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Any selector outside 0 to 4, negatives included, lands here, so an unexpected value
            // renders widgetsViewsFor4x2_no rather than failing.
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                WidgetsViewsFor4x2_noKt.widgetsViewsFor4x2_no(currentWeather, dayWeather, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Day-then-current overload; it assigns the same fields as the other constructor, so an
     * instance built either way behaves the same. A call with two untyped null literals would not
     * compile, since both overloads match.
     */
    public LockWeatherScreenRouter(DayWeatherContent dayWeatherContent, CurrentWeatherContent currentWeatherContent, int i, int i2) {
        this.selector = i2;
        this.dayWeather = dayWeatherContent;
        this.currentWeather = currentWeatherContent;
        this.changedFlags = i;
    }

}
