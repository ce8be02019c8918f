/*
 * Packages one of ten composable calls as a Kotlin function of a Composer and an Integer, with the
 * item and change mask fixed at construction. invoke switches on kind, casts item to the type the
 * selected composable takes, and forwards the Composer and a mask. The Integer argument is only
 * dereferenced, so a null one throws NullPointerException, and its value never reaches a callee.
 */
package com.taltador.yipro.weather.view.activity.InclementWeather;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import com.taltador.yipro.weather.net.weatherContent.BadDisWeatherContent;
import com.taltador.yipro.weather.net.weatherContent.CurrentWeatherContent;
import com.taltador.yipro.weather.net.weatherContent.EarlyWarningContent;
import com.taltador.yipro.weather.net.weatherContent.EarthBquakeContent;
import com.taltador.yipro.weather.net.weatherContent.HoursWeatherContent;
import com.taltador.yipro.weather.net.weatherContent.ShortRainContent;
import com.taltador.yipro.weather.view.activity.airCondition.AirConditionContentKt;
import com.taltador.yipro.weather.view.activity.airCondition.AirConditionLevel;
import com.taltador.yipro.weather.view.activity.everyHours.EveryHoursMainContentKt;
import com.taltador.yipro.weather.view.activity.home.EarlyWarningScreenKt;
import com.taltador.yipro.weather.view.activity.home.ShortRainScreenKt;
import com.taltador.yipro.weather.view.activity.main.MainScreenKt;
import com.taltador.yipro.weather.view.activity.mapRelated.earthquake.EarthquakeMapScreenKt;
import com.taltador.yipro.weather.view.activity.rainCondition.RainConditionContentKt;
import com.taltador.yipro.weather.view.activity.splash.guide.OnboardingPage;
import com.taltador.yipro.weather.view.activity.splash.guide.OnboardingScreenKt;
import com.taltador.yipro.weather.view.activity.uvRayIndex.UVProtectionLevel;
import com.taltador.yipro.weather.view.activity.uvRayIndex.UVProtectionLevelItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InclementWeatherComposable implements Function2 {
    /**
     * Selects the composable; values 0 to 8 each map to a named case.
     */
    public final int kind;
    /**
     * Must be an instance of the type cast for the chosen kind, such as
     * BadDisWeatherContent.AlertItem for kind 0, or invoke throws ClassCastException.
     */
    public final Object item;
    /**
     * Change mask handed to the callee; some cases adjust it first, others pass it as is.
     */
    public final int changedFlags;

    /**
     * Argument order differs from field order: item, mask, then kind.
     */
    public InclementWeatherComposable(Object item, int changedFlags, int kind) {
        this.kind = kind;
        this.item = item;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                // Sets the lowest bit, the one Compose reads as a forced recomposition, before
                // normalising the mask through updateChangedFlags; a stored mask of 6 becomes 7,
                // and one of 7 stays 7.
                InclementWeatherScreenKt.InclementWeatherItem((BadDisWeatherContent.AlertItem) item, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                // Cases 1, 2, 6 and 7 hand the stored mask over without setting the low bit or
                // calling updateChangedFlags.
                AirConditionContentKt.restartAirConditionLevelItem((AirConditionLevel) item, composer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                EveryHoursMainContentKt.restartHourItem((HoursWeatherContent.Item) item, composer, changedFlags);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                EarlyWarningScreenKt.EarlyWarningScreen((EarlyWarningContent) item, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                ShortRainScreenKt.ShortRainScreen((ShortRainContent) item, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                MainScreenKt.BottomNavigationBar((NavController) item, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                num.getClass();
                EarthquakeMapScreenKt.restartEarthquakeFeatureItem((EarthBquakeContent.Features) item, composer, changedFlags);
                return Unit.INSTANCE;
            case 7:
                num.getClass();
                RainConditionContentKt.restartRainConditionContent((CurrentWeatherContent) item, composer, changedFlags);
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                OnboardingScreenKt.OnboardingPageNatView((OnboardingPage) item, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            // Reached for kind 9 and every value outside 0 to 8, negatives included, so item must
            // then be a UVProtectionLevel.
            default:
                num.intValue();
                UVProtectionLevelItemKt.UVProtectionLevelItem((UVProtectionLevel) item, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
