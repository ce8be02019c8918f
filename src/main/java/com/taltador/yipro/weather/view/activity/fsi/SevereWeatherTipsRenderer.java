/*
 * Restarts one of two severe-weather tips composables with the captured content and flag word.
 * Each invoke reads the selector, casts the first argument to a Composer, and hands the same
 * content and the same adjusted flags to either the screen-level or the dialog-level
 * SevereWeatherTips.
 */
package com.taltador.yipro.weather.view.activity.fsi;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.taltador.yipro.weather.net.weatherContent.BadDisWeatherContent;
import com.taltador.yipro.weather.view.dialogUtiles.FSIDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SevereWeatherTipsRenderer implements Function2 {

    public final BadDisWeatherContent weatherContent;
    /**
     * Captured once at construction and never changed here, so every invoke starts from the same
     * value.
     */
    public final int changedFlags;
    // 0 renders the screen variant, anything else the dialog variant
    public final int selector;

    public SevereWeatherTipsRenderer(BadDisWeatherContent weatherContent, int changedFlags, int i) {
        this.selector = i;
        this.weatherContent = weatherContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int selector = this.selector;
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (selector) {
            case 0:
                int screenFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FSIShowScreenKt.SevereWeatherTips(weatherContent, composer, screenFlags);
                return Unit.INSTANCE;
            default:
                int dialogFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                FSIDialogKt.SevereWeatherTips(weatherContent, composer, dialogFlags);
                return Unit.INSTANCE;
        }
    }

}
