/*
 * Checks the app's notifications under Robolectric: the service MainActivity starts and binds,
 * scheduled scene notifications and their limit, the tap path through NotifyActivity, the
 * permanent weather notification and the day and night workers. Time passes only through runMain,
 * which runs the main-looper tasks due within that many seconds. Scheduled posts and repeated
 * refreshes therefore happen in test order. inBackground resets PermanentNotification's activity
 * count and foreground flag before every test, since those fields outlive a test's activities.
 * permanentTemperature inflates the posted RemoteViews to read the text a user would see.
 */
package com.taltador.yipro.weather

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.Tordavan.Engraacity.aggreserable.PermanentNotification
import com.Tordavan.Engraacity.aggreserable.NotifyNames
import com.Tordavan.Engraacity.aggreserable.NotifyScheduler
import com.base.app.op.ForegroundServiceTarget
import com.base.app.op.NotifyActivity
import com.base.app.op.NotifyScene
import com.taltador.saioy.proweat.R
import com.taltador.yipro.weather.TestServers.await
import com.taltador.yipro.weather.view.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NotifyTest : AppTest() {
    /**
     * These are getters rather than stored values, so each use reads the application of the test
     * now running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun inBackground() {
        PermanentNotification.activityCount = 0
        PermanentNotification.isForeground = false
    }

    private fun runMain(seconds: Long) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    /** The permanent notification's current temperature, as its view shows it. */
    private fun permanentTemperature(): String {
        val posted = shadowOf(notifications).getNotification(9999)
        // apply inflates the RemoteViews into a real view under a throwaway parent. The text read
        // is therefore the one set on the notification, not a layout default.
        val view = posted.contentView.apply(app, FrameLayout(app))
        return view.findViewById<TextView>(R.id.text_buddy_current_tem)!!.text.toString().trim()
    }

    @Test
    fun mainScreenStartsAndBindsTheServiceWhileResumed() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Resuming MainActivity must start the service with the START_SERVICE action and also bind
        // it through the service's shared connection.
        val started = shadowOf(app).nextStartedService
        assertEquals(ForegroundServiceTarget::class.java.name, started.component!!.className)
        assertEquals("START_SERVICE", started.action)
        assertTrue(shadowOf(app).boundServiceConnections.contains(ForegroundServiceTarget.serviceConnection))
        // Pausing unbinds that same connection, so the service stays bound only while the main
        // screen is resumed.
        main.pause()
        assertTrue(shadowOf(app).unboundServiceConnections.contains(ForegroundServiceTarget.serviceConnection))
    }

    @Test
    fun withNotificationsOffTheMainScreenPausesWithoutUnbinding() {
        // With notifications disabled, the pause must leave the connection bound, the opposite of
        // the previous test.
        shadowOf(notifications).setNotificationsEnabled(false)
        Robolectric.buildActivity(MainActivity::class.java).setup().pause()
        assertFalse(shadowOf(app).unboundServiceConnections.contains(ForegroundServiceTarget.serviceConnection))
    }

    @Test
    fun scheduledNotificationsAppearAndAtMostSixStay() {
        // Twelve seconds of looper time let the app's scheduled posts run without any call from
        // the test.
        runMain(12)
        assertTrue(shadowOf(notifications).allNotifications.isNotEmpty())
        NotifyScene.allScenes.forEach {
            // Each scene is sent with force = true and given three seconds of looper time to post.
            // However many scenes there are, between one and six notifications must remain at the
            // end.
            NotifyScheduler.sendNotify("2", it, force = true)
            runMain(3)
        }
        val shown = shadowOf(notifications).allNotifications.size
        assertTrue("$shown shown", shown in 1..6)
    }

    @Test
    fun tappingANotificationOpensTheAppOnItsScene() {
        val scene = NotifyScene.allScenes[1]
        // savedIntent is the intent held inside the PendingIntent, built with the scene's own
        // request code, and it must target NotifyActivity.
        val tap = shadowOf(PermanentNotification.createPendingIntent(scene.requestCode, scene, "1")).savedIntent
        assertEquals(NotifyActivity::class.java.name, tap.component!!.className)
        val opened = Robolectric.buildActivity(NotifyActivity::class.java, tap).setup().get()
        // NotifyActivity must pass straight on to MainActivity with the scene id. The 0 is what
        // getIntExtra gives when the extra is missing, so a lost id fails the check.
        val next = shadowOf(opened).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(scene.sceneId, next.getIntExtra(NotifyNames.extraSceneId, 0))
    }

    @Test
    fun permanentNotificationShowsTheWeatherOfTheStoredPlaceAndFollowsTheLocation() {
        // Coarse location must be granted before the service asks for the current place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        Robolectric.buildActivity(MainActivity::class.java).setup()
        fun moveTo(lat: Double, lon: Double) = shadowOf(locations).simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = lat
            longitude = lon
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
        moveTo(40.71, -74.01)
        // A fresh service instance handles each start, with start ids 1 and 2. After one second of
        // looper time, the first place must show 3°C from the local weather data.
        Robolectric.buildService(ForegroundServiceTarget::class.java, Intent("START_SERVICE")).create().startCommand(0, 1)
        runMain(1)
        assertEquals("3°C", permanentTemperature())

        // More than a minute of looper time passes before the move. The notification must then
        // show the second place's 8°C, not the first place's value.
        runMain(61)
        moveTo(51.51, -0.13)
        Robolectric.buildService(ForegroundServiceTarget::class.java, Intent("START_SERVICE")).create().startCommand(0, 2)
        runMain(1)
        assertEquals("8°C", permanentTemperature())
    }

    @Test
    fun withNotificationsOffNothingIsPosted() {
        shadowOf(notifications).setNotificationsEnabled(false)
        // Both the permanent post and a forced scene send must be dropped while notifications are
        // disabled, even after twelve seconds of looper time.
        PermanentNotification.postPermanent(1, isRecreate = true)
        NotifyScheduler.sendNotify("1", NotifyScene.allScenes[0], force = true)
        runMain(12)
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    @Test
    fun dayAndNightWorkersRunAndSucceed() {
        val work = WorkManager.getInstance(app)
        // The test enqueues nothing, so each unique work name must have been enqueued by the app
        // itself and must reach SUCCEEDED within await's default ten seconds.
        listOf("WBYDayWorker", "WBYNightWorker").forEach { name ->
            await { work.getWorkInfosForUniqueWork(name).get().any { it.state == WorkInfo.State.SUCCEEDED } }
        }
    }
}
