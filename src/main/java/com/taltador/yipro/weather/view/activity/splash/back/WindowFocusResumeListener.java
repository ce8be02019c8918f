/*
 * Records window focus changes into a Compose state, gated on the lifecycle of a captured owner.
 */
package com.taltador.yipro.weather.view.activity.splash.back;

import android.view.ViewTreeObserver;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class WindowFocusResumeListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final LifecycleOwner lifecycleOwner;
    public final MutableState focusState;

    public WindowFocusResumeListener(LifecycleOwner lifecycleOwner, MutableState mutableState) {
        this.lifecycleOwner = lifecycleOwner;
        this.focusState = mutableState;
    }

    // Focus changes are only recorded while the owner is at least resumed
    @Override
    public final void onWindowFocusChanged(boolean z) {
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // The check runs on each callback, so a focus change delivered before RESUMED, or after
        // the owner drops below it, is dropped and the state keeps the last value stored while
        // resumed.
        if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            this.focusState.setValue(Boolean.valueOf(z));
        }
    }

}
