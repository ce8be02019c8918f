package com.taltador.yipro.weather.view.activity.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one OutdoorIndexItem call and replays them each time invoke runs.
 */
public final class OutdoorIndexComposable implements Function2 {
    public final int type;
    public final int changed;
    public final int defaultFlags;
    public final Modifier modifier;
    public final List items;
    public final String title;
    public final String subtitle;
    public final Double value;

    public OutdoorIndexComposable(int type, String str, String str2, Double d, List list, Modifier modifier, int i, int i2) {
        this.type = type;
        this.items = list;
        this.modifier = modifier;
        this.changed = i;
        this.defaultFlags = i2;
        this.title = str;
        this.subtitle = str2;
        this.value = d;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer. Its value is ignored, and the stored changed, with the
        // force bit, and defaultFlags are passed instead.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int i2 = this.defaultFlags;
        OutdoorIndexKt.OutdoorIndexItem(this.type, this.title, this.subtitle, this.value, this.items, this.modifier, composer, i, i2);
        return Unit.INSTANCE;
    }
}
