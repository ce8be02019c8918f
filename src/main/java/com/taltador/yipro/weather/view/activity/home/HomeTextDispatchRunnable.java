/*
 * Hands one fixed string, decoded through StringFog on every run, to a captured callback; nothing
 * is cached, so each run decodes again.
 */
package com.taltador.yipro.weather.view.activity.home;

import com.taltador.yipro.weather.StringFog;

import kotlin.jvm.functions.Function1;

public final class HomeTextDispatchRunnable implements Runnable {

    public final Function1 callback;

    public HomeTextDispatchRunnable(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void run() {
        String text = StringFog.decrypt(new byte[]{14, 87, 110, 95, 87, 71, 16, 82, 80, 69, 83, 110, 26, 92, 69, 72, 105, 92, 24, 91, 80, 86, 83});
        callback.invoke(text);
    }
}
