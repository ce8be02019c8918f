/*
 * Holds an item, a selection flag and a click handler, and when invoked with a Composer redraws
 * either a city search result (classId 0) or a language choice (any other classId) with them.
 */
package com.taltador.yipro.weather.view.activity.cityManage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.taltador.yipro.weather.buddyModel.vo.WBLanguageChangeVo;
import com.taltador.yipro.weather.net.weatherContent.CityDataContent;
import com.taltador.yipro.weather.view.activity.settingTag.language.LanguageScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectableItemLambda implements Function2 {
    public final int changed;
    // Selects which composable this restart lambda calls.
    public final int classId;
    /**
     * Typed as Object because it is a CityDataContent for classId 0 and a WBLanguageChangeVo
     * otherwise; the wrong type fails with a ClassCastException only when invoke runs.
     */
    public final Object item;
    public final boolean selected;
    public final Function0 onClick;

    /**
     * classId must agree with the type of item; the other arguments are passed through unchanged
     * except changed, which gains bit 0 in invoke.
     */
    public SelectableItemLambda(Object item, boolean selected, Function0 onClick, int changed, int classId) {
        this.classId = classId;
        this.item = item;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object forceArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) forceArg).intValue();
                SearchCityResultContentKt.SearchCityResultItem((CityDataContent) this.item, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) forceArg).intValue();
                LanguageScreenKt.LanguageItem((WBLanguageChangeVo) this.item, this.selected, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
