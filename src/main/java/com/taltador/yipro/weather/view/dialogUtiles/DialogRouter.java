/*
 * Routes a restart call to one of two dialog composables that share one signature: a city name,
 * confirm and dismiss callbacks, and a flag word. invoke forwards the captured values in that
 * order, with the flags after updateChangedFlags, to the dialog chosen by the selector.
 */
package com.taltador.yipro.weather.view.dialogUtiles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogRouter implements Function2 {

    public final String cityName;
    /**
     * Both callbacks are only forwarded; when they fire is up to the dialog composable.
     */
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final int changedFlags;
    // 0 shows the replace-city dialog, anything else the permission dialog
    public final int selector;

    /**
     * The first int is the flag word and the last the selector.
     */
    public DialogRouter(String str, Function0 function0, Function0 function02, int i, int i2) {
        this.selector = i2;
        this.cityName = str;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        Composer composer;
        switch (this.selector) {
            case 0:
                 composer = (Composer) obj;
                 ((Integer) obj2).intValue();
                 updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ReplaceCityScreenDialogKt.ReplaceCityScreenDialog(cityName, onConfirm, onDismiss, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The permission dialog receives cityName too, since both targets take the same
                // parameter list.
                XiaomiOtherPermissionDialogKt.XiaomiOtherPermissionDialog(cityName, onConfirm, onDismiss, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }

}
