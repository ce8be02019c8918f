/*
 * Tracks which activities are visible and ties the main activity to ForegroundServiceTarget. The
 * started and stopped callbacks keep a shared count in PermanentNotification and switch
 * isForeground when it moves between 0 and 1. When the main activity resumes with notifications
 * enabled, the service is started and bound. The pause unbinds it only if that resume bound it,
 * using the bound flag.
 */
package com.Tordavan.Engraacity.aggreserable

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.base.app.op.ForegroundServiceTarget
import com.base.app.op.Notify
import java.lang.ref.WeakReference

class ForegroundLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    /** Whether the last resume bound the service, so that the pause unbinds only then. */
    private var bound = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        // Without Notify.buddyManager the target is null. No activity class equals null, so resume
        // does nothing then.
        val target = if (Notify.buddyManager != null) {
            com.taltador.yipro.weather.view.activity.main.MainActivity::class.java
        } else {
            null
        }
        if (activity::class.java == target) {
            ForegroundServiceTarget.currentActivity = WeakReference(activity)

            activity.packageName?.let {
                if (NotifyScheduler.areNotificationsEnabled()) {
                    // The service is started with action START_SERVICE before binding, so it keeps
                    // running after the later unbind. BIND_IMPORTANT marks the binding as
                    // important to the system.
                    val bindIntent = Intent(activity, ForegroundServiceTarget::class.java).apply {
                        action = "START_SERVICE"
                    }
                    activity.startService(bindIntent)
                    activity.bindService(
                        Intent(activity, ForegroundServiceTarget::class.java),
                        ForegroundServiceTarget.serviceConnection,
                        Context.BIND_IMPORTANT
                    )
                    bound = true
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // The count goes up on every start. For example, A starts (0 to 1, foreground), B starts
        // (1 to 2), then A stops (2 to 1) and the app stays in the foreground.
        if (PermanentNotification.activityCount++ == 0) {
//            通知已经切换至到前台
            PermanentNotification.isForeground = true
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--PermanentNotification.activityCount == 0) {
//通知已经切换至后台
            PermanentNotification.isForeground = false
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // 检查 Activity 类型
        if (activity::class.java == if (Notify.buddyManager != null) {
                com.taltador.yipro.weather.view.activity.main.MainActivity::class.java
            } else {
                null
            }
        ) {
            // 解绑服务
            if (bound) activity.unbindService(ForegroundServiceTarget.serviceConnection)
            // The flag is reset even without a bind, so the next pause cannot unbind twice.
            bound = false
        }
    }



}
