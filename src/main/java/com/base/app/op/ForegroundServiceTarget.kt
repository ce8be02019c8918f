/*
 * A started service that acts on intent actions: START_SERVICE reposts the permanent notification,
 * and DOWNLOAD_REFRESH posts whatever notification other code has put in pendingNotification.
 * onBind returns a plain Binder, and the companion's connection does nothing in either callback.
 */
package com.base.app.op

import android.app.Activity
import android.app.Notification
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import com.Tordavan.Engraacity.aggreserable.PermanentNotification
import com.Tordavan.Engraacity.aggreserable.NotifyScheduler
import java.lang.ref.WeakReference

/** The service kept while the main screen is shown: it posts the permanent weather notification and refreshes others. */
class ForegroundServiceTarget : Service() {
    override fun onBind(intent: Intent?): IBinder = Binder()

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            "START_SERVICE" -> PermanentNotification.postPermanent(1, isRecreate = true)
            "DOWNLOAD_REFRESH" -> pendingNotification?.let {
                // The stored notification is posted once and then cleared; with none stored the
                // action does nothing, and a missing notifyId extra posts under id 0.
                NotifyScheduler.getNotificationManager().notify(intent.getStringExtra("tag"), intent.getIntExtra("notifyId", 0), it)
                pendingNotification = null
            }
        }
        // If the process is killed, the service is not restarted until it is started again.
        return START_NOT_STICKY
    }

    companion object {
        var currentActivity: WeakReference<Activity>? = null
        var pendingNotification: Notification? = null
        val serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) = Unit

            override fun onServiceDisconnected(name: ComponentName?) = Unit
        }
    }
}
