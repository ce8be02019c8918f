/*
 * Restarts the first-language content composable with the values captured at construction: the
 * language data, two booleans, a completion callback and a flag word. Each invoke casts its first
 * argument to a Composer, discards the Integer, and forwards everything in constructor order with
 * the adjusted flags.
 */
package com.taltador.yipro.weather.view.activity.splash.fristLanage;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.taltador.yipro.weather.buddyModel.vo.WBLanguageChangeVo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FirstLanguageScreenWrapper implements Function2 {

    public final WBLanguageChangeVo languageVo;
    public final boolean isFirstLaunch;
    public final boolean isSystemLanguage;
    public final Function0 onDone;
    public final int changedFlags;

    /**
     * The two booleans are forwarded in this order, so swapping them at a call site silently swaps
     * their meaning in the composable.
     */
    public FirstLanguageScreenWrapper(WBLanguageChangeVo wBLanguageChangeVo, boolean z, boolean z2, Function0 function0, int i) {
        this.languageVo = wBLanguageChangeVo;
        this.isFirstLaunch = z;
        this.isSystemLanguage = z2;
        this.onDone = function0;
        this.changedFlags = i;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Function0 function0 = this.onDone;
        // The captured flags get the force bit, so the restarted content does not skip.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        FirstLanguageScreenKt.FirstLanguageContent(languageVo, isFirstLaunch, isSystemLanguage, function0, composer, flags);
        return Unit.INSTANCE;
    }

}
