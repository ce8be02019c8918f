/*
 * Packages one of thirty composable calls that take no data argument as a Kotlin function of a
 * Composer and an Integer, with a change mask fixed at construction. invoke switches on kind:
 * kinds whose target is a restart helper get the stored mask unchanged, while the rest get it with
 * the lowest bit set and passed through RecomposeScopeImplKt.updateChangedFlags. The Integer
 * argument is only dereferenced, so a null one throws NullPointerException, and its value is never
 * used.
 */
package com.taltador.yipro.weather.view.activity.airCondition;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.taltador.yipro.weather.view.activity.allergyIndex.AllergyIndexContentKt;
import com.taltador.yipro.weather.view.activity.fieldView.FieldViewContentKt;
import com.taltador.yipro.weather.view.activity.guide.GuideScreenKt;
import com.taltador.yipro.weather.view.activity.home.HealthyIndexKt;
import com.taltador.yipro.weather.view.activity.home.NoHurricaneScreenKt;
import com.taltador.yipro.weather.view.activity.home.main.AnimateAddKt;
import com.taltador.yipro.weather.view.activity.home.main.NetworkConditionsKt;
import com.taltador.yipro.weather.view.activity.humidityCondition.HumidityConditionContentKt;
import com.taltador.yipro.weather.view.activity.main.MainNewssScreenKt;
import com.taltador.yipro.weather.view.activity.main.MainSettingScreenKt;
import com.taltador.yipro.weather.view.activity.mapRelated.hurricane.HurricaneMapScreenKt;
import com.taltador.yipro.weather.view.activity.rainCondition.RainConditionContentKt;
import com.taltador.yipro.weather.view.activity.settingTag.SettingScreenKt;
import com.taltador.yipro.weather.view.activity.settingTag.TemperatreUnit.TemperatreUnitScreenKt;
import com.taltador.yipro.weather.view.activity.settingTag.notifySettingActivity.NotifySettingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AirConditionComposable implements Function2 {
    /**
     * Chooses the branch; values 0 to 28 each have a case, and any other value, negatives
     * included, runs NotifySettingContent.
     */
    public final int kind;
    /**
     * Mask forwarded to every target; there is no item field, since every target here takes only a
     * Composer and a mask.
     */
    public final int changedFlags;


    public AirConditionComposable(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.kind;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i2) {
            case 0:
                // Only a null check: the Integer's value is discarded here and in every other
                // branch.
                num.getClass();
                AirConditionContentKt.restartAirConditionContent(composer, this.changedFlags);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                AllergyIndexContentKt.restartAllergyIndexContent(composer, this.changedFlags);
                return Unit.INSTANCE;
            // With a stored mask of 0 the preview receives updateChangedFlags(1); with a mask of 1
            // the OR leaves it at 1, since setting an already-set bit changes nothing.
            case 2:
                num.intValue();
                AllergyIndexContentKt.PreviewAllergyIndexScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Kinds 3 to 5 all route to FieldViewContentKt with the raw mask; only the helper
            // named differs.
            case 3:
                num.getClass();
                FieldViewContentKt.restartFieldViewScreen(composer, this.changedFlags);
                return Unit.INSTANCE;
            case 4:
                num.getClass();
                FieldViewContentKt.restartFieldViewContent(composer, this.changedFlags);
                return Unit.INSTANCE;
            case 5:
                num.getClass();
                FieldViewContentKt.restartFieldViewPreview(composer, this.changedFlags);
                return Unit.INSTANCE;
            // Kinds 6 to 10 form the GuideScreenKt group, each passing changedFlags untouched.
            case 6:
                num.getClass();
                GuideScreenKt.restartGuideScreen(composer, this.changedFlags);
                return Unit.INSTANCE;
            case 7:
                num.getClass();
                GuideScreenKt.restartGuideContent(composer, this.changedFlags);
                return Unit.INSTANCE;
            case 8:
                num.getClass();
                GuideScreenKt.restartGuideHeader(composer, this.changedFlags);
                return Unit.INSTANCE;
            case 9:
                num.getClass();
                GuideScreenKt.restartGuideFooter(composer, this.changedFlags);
                return Unit.INSTANCE;
            case 10:
                num.getClass();
                GuideScreenKt.restartGuidePreview(composer, this.changedFlags);
                return Unit.INSTANCE;
            // Kinds 11 to 14 switch to the adjusted mask: bit 0 set, then updateChangedFlags,
            // matching kind 2.
            case 11:
                num.intValue();
                HealthyIndexKt.HealthyIndexPreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                num.intValue();
                NoHurricaneScreenKt.NoHurricanePreview(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                num.intValue();
                AnimateAddKt.AnimateAdd(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                num.intValue();
                NetworkConditionsKt.NetworkConditions(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Kinds 15 to 18 return to raw-mask restart helpers, here for the humidity screens.
            case 15:
                num.getClass();
                HumidityConditionContentKt.restartHumidityConditionScreen(composer, this.changedFlags);
                return Unit.INSTANCE;
            case 16:
                num.getClass();
                HumidityConditionContentKt.restartHumidityConditionContent(composer, this.changedFlags);
                return Unit.INSTANCE;
            case 17:
                num.getClass();
                HumidityConditionContentKt.restartHumidityConditionHeader(composer, this.changedFlags);
                return Unit.INSTANCE;
            case 18:
                num.getClass();
                HumidityConditionContentKt.restartHumidityConditionPreview(composer, this.changedFlags);
                return Unit.INSTANCE;
            // Kind 19 is the only news-screen entry and uses the adjusted mask.
            case 19:
                num.intValue();
                MainNewssScreenKt.MainNewsScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Kinds 20 to 22 cover MainSettingScreenKt with the raw mask.
            case 20:
                num.getClass();
                MainSettingScreenKt.restartMainSettingScreen(composer, this.changedFlags);
                return Unit.INSTANCE;
            case 21:
                num.getClass();
                MainSettingScreenKt.restartMainSettingContent(composer, this.changedFlags);
                return Unit.INSTANCE;
            case 22:
                num.getClass();
                MainSettingScreenKt.restartMainSettingPreview(composer, this.changedFlags);
                return Unit.INSTANCE;
            // Kind 23 reaches a content composable inside HurricaneMapScreenKt rather than a
            // restart helper, and like every direct composable call here its mask gets the low bit
            // set.
            case 23:
                num.intValue();
                HurricaneMapScreenKt.NoHurricaneScreenContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Kinds 24 to 27 pass the raw mask, to the rain preview helper and the three
            // SettingScreenKt helpers.
            case 24:
                num.getClass();
                RainConditionContentKt.restartRainConditionPreview(composer, this.changedFlags);
                return Unit.INSTANCE;
            case 25:
                num.getClass();
                SettingScreenKt.restartSettingScreen(composer, this.changedFlags);
                return Unit.INSTANCE;
            case 26:
                num.getClass();
                SettingScreenKt.restartSettingContent(composer, this.changedFlags);
                return Unit.INSTANCE;
            case 27:
                num.getClass();
                SettingScreenKt.restartSettingPreview(composer, this.changedFlags);
                return Unit.INSTANCE;
            // Kind 28 is the last numbered case; a stored mask of 4 reaches PreviewSettingScreen
            // as updateChangedFlags(5).
            case 28:
                num.intValue();
                TemperatreUnitScreenKt.PreviewSettingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Catches kind 29 and every value outside 0 to 28, so an unexpected kind still renders
            // NotifySettingContent rather than throwing.
            default:
                num.intValue();
                NotifySettingScreenKt.NotifySettingContent(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
