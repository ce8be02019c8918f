/*
 * Keeps one ongoing weather notification with id 9999 on screen and builds the PendingIntents that
 * its tap regions fire. postPermanent launches a main-thread coroutine that posts the notification
 * unless it is already active. After the first post it starts a Timer that calls postPermanent
 * every 10000 ms, so the notification is posted again once it is gone. buildNotification sets up a
 * silent low-importance channel, and setViewCustomV2 fills two RemoteViews from createCustomViews
 * and wires taps through setClickIntentsV2 and createPendingIntent. permanentJob and checkTimer
 * are the shared state that stop overlapping posts and duplicate timers.
 */
package com.Tordavan.Engraacity.aggreserable

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.base.app.op.GSDK
import com.base.app.op.Notify
import com.base.app.op.NotifyActivity
import com.base.app.op.NotifyScene
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.taltador.saioy.proweat.R
import com.taltador.yipro.weather.StringFog
import com.taltador.yipro.weather.notify.weather.BuddyNotifyTypeList
import com.taltador.yipro.weather.util.dataEncode.encodeText
import com.taltador.yipro.weather.util.dataEncode.formatTemp
import com.taltador.yipro.weather.util.notifyMedia.NotifygetDataUtils
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PermanentNotification {
    var activityCount = 0
    var isForeground = false
    private val channelId = NotifyNames.extraMessage.value
    private val contentTitle = NotifyNames.extraSource.value


    /**
     * Returns an activity PendingIntent for NotifyActivity when the scene's isActivity is true,
     * and a broadcast one otherwise; both carry payload "1", the scene's sceneId and from as
     * extras. requestCode, not sceneId, is the PendingIntent request code, so callers that pass
     * different codes for the same scene get separate PendingIntents instead of one replacing the
     * other. Any exception yields null.
     */
    fun createPendingIntent(requestCode: Int, notifyScene: NotifyScene, from: String): PendingIntent? {
        try {

            val isActivity = try {
                notifyScene.isActivity
            } catch (exception: Exception) {
                exception.printStackTrace()
                return null
            }

            // FLAG_UPDATE_CURRENT is used only below Android R; from R on, FLAG_IMMUTABLE is
            // passed in its place.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT
            val realRequestCode = notifyScene.sceneId

            return if (isActivity) {
                val intent = Intent(Notify.getApp(), NotifyActivity::class.java).apply {
                    putExtra(NotifyNames.extraPayload.value, "1")
                    putExtra(NotifyNames.extraSceneId, realRequestCode)
                    putExtra(NotifyNames.extraValue.value, from)
                    // Starting an activity from an application context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                PendingIntent.getActivity(
                    Notify.getApp(),
                    requestCode,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) PendingIntent.FLAG_IMMUTABLE else flags
                )
            } else {
                // The broadcast intent names only an action and no component, so any receiver
                // registered for that action gets it.
                PendingIntent.getBroadcast(
                    Utils.getApp(),
                    requestCode,
                    Intent(NotifyNames.extraAction.value).apply {
                        putExtra(NotifyNames.extraPayload.value, "1")
                        putExtra(NotifyNames.extraSceneId, realRequestCode)
                        putExtra(NotifyNames.extraValue.value, from)
                        putExtra(NotifyNames.extraSceneId, realRequestCode)
                    },
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) PendingIntent.FLAG_IMMUTABLE else flags
                )
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return null
    }

    /**
     * Non-null while a post coroutine is live; invokeOnCompletion resets it so that a later
     * postPermanent can start again.
     */
    private var permanentJob: Job? = null

    /**
     * Created on the first post that reaches notify; the null check keeps later posts from
     * starting a second timer.
     */
    private var checkTimer: Timer? = null


    /**
     * isRecreate cancels any running job and posts even when id 9999 is already showing. Without
     * it, a live job or an active 9999 makes the call return without posting. force goes to
     * buildNotification and decides whether the tap regions get PendingIntents.
     */
    fun postPermanent(from: Int, isRecreate: Boolean = false, force: Boolean = true) {
        // Nothing is posted and no timer starts while the app's notifications are disabled.
        if (!NotificationManagerCompat.from(Notify.getApp()).areNotificationsEnabled()) return

        if (isRecreate) {
            permanentJob?.cancel()
            permanentJob = null
        }
        if (permanentJob != null) return
        permanentJob = CoroutineScope(Dispatchers.Main).launch {
            // A failure while reading activeNotifications counts as not active, so the
            // notification is posted.
            if (!isRecreate && runCatching {
                    NotifyScheduler.getNotificationManager().activeNotifications.any {
                        it.id == 9999
                    }
                }.getOrElse {
                    false
                }
            ) {
                return@launch
            } else {
                // The fixed id 9999 makes each post replace the same notification instead of
                // adding another.
                NotifyScheduler.getNotificationManager().notify(9999, buildNotification(force))
                if (checkTimer == null) {
                    checkTimer = Timer()
                    // The first run is 10000 ms from now, then every 10000 ms. Each run calls
                    // postPermanent(5) from the timer thread, which reposts only if id 9999 is no
                    // longer active.
                    checkTimer?.schedule(object : TimerTask() {
                        override fun run() {
                            postPermanent(5)
                        }
                    }, Date(System.currentTimeMillis() + 10000), 10000L)
                }
            }

            // Holds the job open for 10000 ms after posting, so calls within that window find
            // permanentJob set and return. The early-return path skips this wait and frees the
            // slot at once.
            delay(10000L)

        }.also {
            it.invokeOnCompletion {
                permanentJob = null
            }
        }
    }

    /**
     * Creating a channel whose id already exists does not change its importance, so calling this
     * on every build keeps a single low-importance, silent channel.
     */
    private fun buildNotification(force: Boolean): Notification {
        val nm = Notify.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_LOW)
            channel.setSound(null, null)
            nm.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(Notify.getApp(), channelId)
        builder.apply {

            setSmallIcon(if (Notify.buddyManager != null) R.mipmap.ic_launcher else 0)

            setContentTitle(contentTitle)
            setWhen(System.currentTimeMillis())

            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setContentText(null)
            setGroupSummary(true)
            // Ongoing status plus the fixed id keep this as one persistent entry, and
            // setOnlyAlertOnce stops each repost of 9999 from alerting again.
            setOngoing(true)
            setOnlyAlertOnce(true) //时时展示

            setPriority(NotificationCompat.PRIORITY_MAX)
            setViewCustomV2(force)
        }


        return builder.build()
    }

    /**
     * Returns null when buddyManager is null. Otherwise it always returns two views, the
     * wb_permanent_card_normal layout at index 0 and wb_permanent_card_big at index 1, with the
     * same texts, visibility and icon applied to both.
     */
    private val createCustomViews: Array<RemoteViews>?
        get() {
            val manager = Notify.buddyManager ?: return null
            val packageName = Notify.getApp().packageName
            StringFog.decrypt(byteArrayOf())
            GSDK.reportBuddyAction(
                encodeText(
                    StringFog.decrypt(
                        byteArrayOf()
                    )
                )
            )
            val views = mutableListOf<RemoteViews>()
            val validLauncher = RemoteViews(packageName, R.layout.wb_permanent_card_normal)
            val support = RemoteViews(packageName, R.layout.wb_permanent_card_big)
            val dailyData = NotifygetDataUtils.WeatherDataFetcher.fetchDayWeather()
            val currentData = NotifygetDataUtils.WeatherDataFetcher.fetchCurrentWeather()
            // Empty when any link in the chain is null, which sends both views to the
            // location-only branch below.
            val locate =
                currentData?.realtime?.weatherInfo?.weatherText ?: ""
            val context = manager.context
            support.setTextViewText(R.id.tv_air, context.resources.getText(R.string.w_buddy_str_res_85))
            support.setTextViewText(R.id.tv_daily, context.resources.getText(R.string.w_buddy_str_res_83))
            support.setTextViewText(R.id.tv_hourly, context.resources.getText(R.string.w_buddy_str_res_84))
            support.setTextViewText(R.id.tv_setting, context.resources.getText(R.string.w_buddy_str_res_12))
            support.setTextViewText(R.id.text_buddy_location, context.resources.getText(R.string.w_buddy_str_res_87))

            validLauncher.setTextViewText(R.id.text_buddy_location, context.resources.getText(R.string.w_buddy_str_res_87))

            // Weather is shown only when there is at least one daily item and the current weather
            // text is non-empty. For example, daily items with no weather text still show the
            // location panel.
            if (dailyData != null && dailyData.dailyList.items.isNotEmpty() &&
                locate.isNotEmpty()
            ) {
                validLauncher.apply {
                    setViewVisibility(R.id.relative_buddy_info, View.VISIBLE)
                    setViewVisibility(R.id.rela_buddy_location, View.GONE)
                }
                support.apply {
                    setViewVisibility(R.id.relative_buddy_info, View.VISIBLE)
                    setViewVisibility(R.id.rela_buddy_location, View.GONE)
                }


                // Inside this branch the weather text is non-empty, so toString yields the text
                // itself, and items[0] exists because the list was checked as non-empty.
                validLauncher.run {
                    setTextViewText(
                        R.id.text_buddy_current_value,
                        currentData?.realtime?.weatherInfo?.weatherText.toString()
                    )
                    setTextViewText(
                        R.id.text_buddy_current_tem,
                        " ${formatTemp(currentData?.realtime?.temperature?.celsius)}${
                            com.taltador.yipro.weather.util.unit.temperatureUnit()
                        }"
                    )
                    setTextViewText(
                        R.id.text_buddy_current_tem_de,
                        " ${formatTemp(dailyData.dailyList.items[0].min.celsius)}${
                            StringFog.decrypt(
                                byteArrayOf()
                            )
                        }${formatTemp(dailyData.dailyList.items[0].max.celsius)} ${com.taltador.yipro.weather.util.unit.temperatureUnit()}"
                    )
                }

                support.run {
                    setTextViewText(
                        R.id.text_buddy_current_value,
                        currentData?.realtime?.weatherInfo?.weatherText.toString()
                    )
                    setTextViewText(
                        R.id.text_buddy_current_tem,
                        " ${formatTemp(currentData?.realtime?.temperature?.celsius)}${
                            com.taltador.yipro.weather.util.unit.temperatureUnit()
                        }"
                    )
                    setTextViewText(
                        R.id.text_buddy_current_tem_de,
                        " ${formatTemp(dailyData.dailyList.items[0].min.celsius)}${
                            StringFog.decrypt(
                                byteArrayOf()
                            )
                        }${formatTemp(dailyData.dailyList.items[0].max.celsius)} ${com.taltador.yipro.weather.util.unit.temperatureUnit()}"
                    )
                }
                val location = com.taltador.yipro.weather.KVManager.WBYKVManager.getLocation()

                validLauncher.setTextViewText(R.id.wbuddy_text_locate, location)
                support.setTextViewText(R.id.wbuddy_text_locate, location)
            } else {
                GSDK.reportBuddyAction(
                    encodeText(StringFog.decrypt(
                        byteArrayOf()
                    ))
                )
               validLauncher.apply {
                   setViewVisibility(R.id.relative_buddy_info, View.GONE)
                   setViewVisibility(R.id.rela_buddy_location, View.VISIBLE)
               }
                support.run {
                    setViewVisibility(R.id.relative_buddy_info, View.GONE)
                    setViewVisibility(R.id.rela_buddy_location, View.VISIBLE)
                }


                GSDK.reportBuddyAction(
                    encodeText(StringFog.decrypt(
                        byteArrayOf()
                    ))
                )
            }
            // The icon falls back to wb_buddy_weather_icon1 when weatherIconMap is null or has no
            // entry for the code; a missing weather code looks up key 0.
            validLauncher.run {
                setImageViewResource(
                    R.id.wbuddy_image_weather_icon,
                    com.taltador.yipro.weather.global.weatherIconMap?.get(
                        currentData?.realtime?.weatherInfo?.weatherCode ?: 0
                    ) ?: R.drawable.wb_buddy_weather_icon1,
                )
            }
            support.run {
                setImageViewResource(
                    R.id.wbuddy_image_weather_icon,
                    com.taltador.yipro.weather.global.weatherIconMap?.get(
                        currentData?.realtime?.weatherInfo?.weatherCode ?: 0
                    ) ?: R.drawable.wb_buddy_weather_icon1,
                )
            }

            views.add(validLauncher)
            views.add(support)
            return views.toTypedArray()
        }

    /**
     * With two views, index 1 becomes the collapsed content with from "3" and index 0 the expanded
     * content with from "1". With null views, only the app icon is set as large icon and there are
     * no tap regions.
     */
    private fun NotificationCompat.Builder.setViewCustomV2(force: Boolean) {
        val customViews = createCustomViews

        if (customViews?.size == 2) {
            val smallViews = customViews[1]
            val bigView = customViews[0]
            setClickIntentsV2(smallViews, "3", force)
            setClickIntentsV2(bigView, "1", force)
            setCustomContentView(smallViews)
            setCustomBigContentView(bigView)
        } else {
            setLargeIcon(ImageUtils.drawable2Bitmap(AppUtils.getAppIcon()))
        }
    }

    /**
     * Does nothing when buddyManager is null. Each region maps to a scene, and both location
     * panels open locationScene. from "3" selects altRequestCode and any other from selects
     * requestCode, so the collapsed and expanded views hold separate PendingIntents for one scene.
     */
    fun setClickIntentsV2(bigView: RemoteViews, from: String, force: Boolean) {
        var allowToOpen = false
        Notify.buddyManager?.let {
            allowToOpen = true
        }
        if (!allowToOpen) return

        listOf(
            R.id.ll_hiurly to BuddyNotifyTypeList.hourlyScene,
            R.id.ll_daily to BuddyNotifyTypeList.dailyScene,
            R.id.ll_air to BuddyNotifyTypeList.airScene,
            R.id.ll_setting to BuddyNotifyTypeList.settingScene,
            R.id.buddy_flipper_w to BuddyNotifyTypeList.flipperScene,
            R.id.rela_buddy_location to BuddyNotifyTypeList.locationScene,
            R.id.relative_buddy_info to BuddyNotifyTypeList.locationScene,

        ).forEach { (first, second) ->
            val realCode = if (from == "3") {
                second.altRequestCode
            } else {
                second.requestCode
            }
            // A region gets a click action only when force is true and createPendingIntent returns
            // non-null; otherwise it has none, because the views are new on each build.
            if (force && createPendingIntent(realCode, second, from) != null) {
                bigView.setOnClickPendingIntent(
                    first, createPendingIntent(realCode, second, from)
                )
            }
        }
    }
}
