package com.taltador.yipro.weather.view.activity.cityManage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.taltador.yipro.weather.buddyModel.vo.WBLanguageChangeVo;
import com.taltador.yipro.weather.net.weatherContent.CityDataContent;
import com.taltador.yipro.weather.view.activity.settingTag.language.LanguageScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One Compose item lambda shared by two screens; kind picks which item composable is called.
 */
public final class CityManageLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final boolean enabled;
    public final Object item;
    public final Function0 onClick;

    public CityManageLambda(Object obj, boolean z, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.item = obj;
        this.enabled = z;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The Composer cast and the Integer cast below need a Composer and a non-null Integer. The
        // Integer's value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 needs item to be a CityDataContent. Every other kind needs a WBLanguageChangeVo,
        // and a mismatch throws ClassCastException.
        switch (i) {
            case 0:
                SearchCityResultContentKt.SearchCityResultItem((CityDataContent) this.item, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                LanguageScreenKt.LanguageItem((WBLanguageChangeVo) this.item, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
