/*
 * Runs one of three notification-scheduler actions as a no-argument function, chosen by the
 * constructor's kind; any other kind returns Unit.
 */
package com.Tordavan.Engraacity.aggreserable

import android.content.Context
import com.base.app.op.Notify
import com.base.app.op.NotifyScene

/** The notification scheduler's pieces: 14 the periodic task, 15 the notification manager, 16 the ids it manages. */
class NotifySchedulerLambda(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Sends with "1" only when isNotifyDue is true, and otherwise returns Unit without
        // sending.
        14 -> if (NotifyScheduler.isNotifyDue()) NotifyScheduler.sendNotify("1") else Unit
        15 -> Notify.getApp().getSystemService(Context.NOTIFICATION_SERVICE)
        16 -> NotifyScene.allScenes.map { it.notifyId }
        else -> Unit
    }
}
