/*
 * Bundles the arguments of seven city-management, city-search and widget-preview composables into
 * one Function2 so any of them can be called again with a Composer. Each dedicated constructor
 * fixes classId and takes its arguments in its callee's order. The general constructor takes
 * classId from the caller. The Object and Function fields hold different types per id, and invoke
 * casts them back per id, so a field filled with the wrong type only shows up as a
 * ClassCastException when invoke runs.
 */
package com.taltador.yipro.weather.view.activity.cityManage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.taltador.yipro.weather.net.weatherContent.BadDisWeatherContent;
import com.taltador.yipro.weather.net.weatherContent.CurrentWeatherContent;
import com.taltador.yipro.weather.net.weatherContent.DayWeatherContent;
import com.taltador.yipro.weather.view.activity.home.WidgetsPreviewScreenKt;
import com.taltador.yipro.weather.view.activity.searchCity.CityListKt;
import com.taltador.yipro.weather.view.activity.searchCity.SearchCityScreenKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CityManageScreenLambda implements Function2 {
    public final int changed;
    // Selects which composable this restart lambda calls.
    public final int classId;
    /**
     * Holds the list, the text or the current-weather content, depending on classId; for classId 4
     * the list sits here while the Modifier sits in secondary.
     */
    public final Object primary;
    public final Object secondary;
    public final Object extra;
    /**
     * Typed as Function so it can hold either arity; every case except 2 casts it to Function1,
     * and case 2 casts it to Function0.
     */
    public final Function callback;

    /**
     * classId 4 draws CityList(modifier, list, extra, callback).
     */
    public CityManageScreenLambda(Modifier modifier, List list, String extra, Function1 function, int changed) {
        this.classId = 4;
        this.secondary = modifier;
        this.primary = list;
        this.extra = extra;
        this.callback = function;
        this.changed = changed;
    }

    /**
     * classId 6 has no case of its own, so it lands in default and draws SelectWidgetsContent with
     * the bad-weather content stored in extra.
     */
    public CityManageScreenLambda(CurrentWeatherContent currentContent, DayWeatherContent dayContent,
            BadDisWeatherContent extra, Function1 function, int changed) {
        this.classId = 6;
        this.primary = currentContent;
        this.secondary = dayContent;
        this.extra = extra;
        this.callback = function;
        this.changed = changed;
    }

    /**
     * classId 3 draws the home package's WidgetsPreviewScreen: the same current and day content as
     * id 6, plus a Function0 in extra.
     */
    public CityManageScreenLambda(CurrentWeatherContent currentContent, DayWeatherContent dayContent,
            Function1 function, Function0 extra, int changed) {
        this.classId = 3;
        this.primary = currentContent;
        this.secondary = dayContent;
        this.callback = function;
        this.extra = extra;
        this.changed = changed;
    }

    /**
     * classId comes from the caller, and case 0 (CityListView) and case 5 (SearchCityBar) are
     * reachable only through this constructor; any id outside 0 to 5 falls to default and casts
     * primary to CurrentWeatherContent.
     */
    public CityManageScreenLambda(Object primary, Function1 function, Function0 extra, Function secondary,
            int changed, int classId) {
        this.classId = classId;
        this.primary = primary;
        this.callback = function;
        this.extra = extra;
        this.secondary = secondary;
        this.changed = changed;
    }

    /**
     * classId 2 draws CityManageTopBar; the three Function0 values are passed on in constructor
     * order: extra, then function, then secondary.
     */
    public CityManageScreenLambda(String text, Function0 extra, Function0 function, Function0 secondary,
            int changed) {
        this.classId = 2;
        this.primary = text;
        this.extra = extra;
        this.callback = function;
        this.secondary = secondary;
        this.changed = changed;
    }

    /**
     * classId 1 draws CityListEditView, taking the list and three Function1 callbacks in
     * constructor order.
     */
    public CityManageScreenLambda(List list, Function1 function, Function1 secondary, Function1 extra,
            int changed) {
        this.classId = 1;
        this.primary = list;
        this.callback = function;
        this.secondary = secondary;
        this.extra = extra;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object forceArg) {
        // The same field means different things per case: secondary is a Function1 in cases 0 and
        // 1, a Function0 in cases 2 and 5, a DayWeatherContent in case 3 and default, and a
        // Modifier in case 4.
        switch (this.classId) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) forceArg).intValue();
                    // Sets bit 0 of the stored flags and normalizes them with updateChangedFlags,
                    // as every case does.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    CityListContentKt.CityListView((List) this.primary, (Function1) this.callback,
                            (Function0) this.extra, (Function1) this.secondary, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) forceArg).intValue();
                    CityListContentKt.CityListEditView((List) this.primary, (Function1) this.callback,
                            (Function1) this.secondary, (Function1) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) forceArg).intValue();
                    CityManagePageContentKt.CityManageTopBar((String) this.primary, (Function0) this.extra,
                            (Function0) this.callback, (Function0) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) forceArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // WidgetsPreviewScreenKt here is the home package's class; default calls a
                    // same-named class in the widgetsPreview package.
                    WidgetsPreviewScreenKt.WidgetsPreviewScreen((CurrentWeatherContent) this.primary,
                            (DayWeatherContent) this.secondary, (Function1) this.callback, (Function0) this.extra,
                            composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) forceArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // The Modifier comes first here, which is why the id 4 constructor takes it
                    // first.
                    CityListKt.CityList((Modifier) this.secondary, (List) this.primary, (String) this.extra,
                            (Function1) this.callback, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) forceArg).intValue();
                    // primary must be a String and extra and secondary both Function0, so the
                    // general constructor must be given those types for id 5.
                    SearchCityScreenKt.SearchCityBar((String) this.primary, (Function1) this.callback,
                            (Function0) this.extra, (Function0) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    ((Integer) forceArg).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    com.taltador.yipro.weather.view.activity.widgetsPreview.WidgetsPreviewScreenKt.SelectWidgetsContent(
                            (CurrentWeatherContent) this.primary, (DayWeatherContent) this.secondary,
                            (BadDisWeatherContent) this.extra, (Function1) this.callback, composer,
                            updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
