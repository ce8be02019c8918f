/*
 * Runs when a permission prompt is confirmed: it clears the ad-on-resume flag and hides the
 * rationale. It then either asks for the permissions directly or launches the given launcher with
 * this app's package name.
 */
package com.taltador.yipro.weather.view.activity.home.main

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import com.taltador.yipro.weather.App
import com.taltador.yipro.weather.view.activity.firstAddCity.DelayedAction
import com.google.accompanist.permissions.MultiplePermissionsState

class PermissionRequestAction(
    private val permissionsState: MultiplePermissionsState,
    private val launcher: ManagedActivityResultLauncher<String, *>,
    private val ctx: Context,
    private val rationaleVisible: MutableState<Boolean>,
    private val callback: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before any request starts, so it is already false while the
        // permission screen is in front.
        App.showAdOnResume = false
        rationaleVisible.value = false
        if (permissionsState.shouldShowRationale) {
            permissionsState.launchMultiplePermissionRequest()
        } else {
            val packageName = ctx.packageName
            launcher.launch(packageName)
            // Only the launcher path schedules this: callback is wrapped in DelayedAction with
            // code 2 and posted to the main thread one second after launch returns.
            Handler(Looper.getMainLooper()).postDelayed(
                DelayedAction(callback, 2),
                1000L
            )
        }
    }
}
