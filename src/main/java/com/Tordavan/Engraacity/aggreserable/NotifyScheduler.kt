/*
 * Builds and posts scene notifications, paces them and trims how many are active. sendNotify
 * checks the screen, lock, foreground and permission state, and it also checks the interval
 * against LAST_NOTIFY_TIME. It then asks Notify.listener for a template, logs GSDK events and
 * creates the channel. trimActiveNotifications makes room before the builder runs.
 * startNotifyTasks drives sending with a 30-second Timer while the app is in the foreground, plus
 * an endless coroutine loop. The delete intent comes from buildPendingIntent, and
 * cancelNotification removes a notification by the same tag and id it was posted with.
 */
package com.Tordavan.Engraacity.aggreserable

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.news.base.KvUtils
import com.base.app.op.ForegroundServiceTarget
import com.base.app.op.GSDK
import com.base.app.op.Notify
import com.base.app.op.NotifyScene
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.RomUtils
import com.taltador.saioy.proweat.R
import com.taltador.yipro.weather.KVManager.WBYKVManager
import com.taltador.yipro.weather.StringFog
import com.taltador.yipro.weather.util.dataEncode.encodeString

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object NotifyScheduler {

    /**
     * These lazies are created by NotifySchedulerLambda. The manager is cast to
     * NotificationManager on read, and the id list is read as a List when counting active
     * notifications.
     */
    private val notificationManager = lazy(NotifySchedulerLambda(15))
    private val notificationIdList = lazy(NotifySchedulerLambda(16))
    private val thirdLazy = lazy(NotifySchedulerLambda(17))

    fun getNotificationManager() = notificationManager.value as NotificationManager

    /**
     * This is the app-level switch from NotificationManagerCompat. It does not check individual
     * channels.
     */
    fun areNotificationsEnabled(): Boolean {
        return NotificationManagerCompat.from(Notify.getApp()).areNotificationsEnabled()
    }

    /**
     * The default is 0, so with no stored time a notification is always due. With a listener, an
     * interval of 0 means 3 minutes and 120 means 120000 ms. Without a listener the interval is 5
     * minutes.
     */
    fun isNotifyDue(): Boolean {
        val lastTime = KvUtils.kv!!.decodeLong("LAST_NOTIFY_TIME", 0)
        val intervalMillis = if (Notify.listener != null){
            val s = WBYKVManager.getNotifyInterval()
            if (s == 0) 3 * 60 * 1000L else s * 1000L
        }else 5 * 60 * 1000L

        return System.currentTimeMillis() - lastTime >= intervalMillis
    }

    /**
     *  启动定时发送通知的任务
     */
    fun startNotifyTasks(isRepeat: Boolean) {
        // The timer is set up only while the app is in the foreground. Its first run is 1 second
        // later, then every 30 seconds. Each run sends type "2" with a random scene whose code is
        // not 0, and none when there is no such scene.
        if (AppUtils.isAppForeground()){
            val startTime = Date(System.currentTimeMillis() + 1000)
            Timer().schedule(object : TimerTask(){
                override fun run() {
                    val entries = NotifyScene.allScenes.filter { it.code != 0 }
                    entries.randomOrNull(Random)?.let {
                        sendNotify("2", it)
                    }
                }

            },startTime,30000)
        }
        if (!isRepeat){
            startNotifyTasks(true)
        }

        val task = NotifySchedulerLambda(14)
        // This loop runs on the main thread and nothing here keeps its Job. For example, a stored
        // loop interval of 20 gives 20000 ms, then task 14 runs and 1 more second passes, so a
        // cycle takes about 21 seconds.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            while (true){
                val time = if (Notify.listener != null){
                    (WBYKVManager.getLoopInterval() * 1000L).takeIf { it > 0 } ?: 10 * 1000L
                }else 10 * 1000L
                delay(time)
                task.invoke()
                delay(1000)
            }
        }
    }

    fun sendNotify(
        type: String,
        scene: NotifyScene? = null,
        tag: String? = null,
        force: Boolean = false,
        level: Int = -1,
        activity: Activity? = null
    ){
        CoroutineScope(Dispatchers.Main).launch {

            // Types other than "2", and scene 999, are sent only with the screen on, the device
            // unlocked, the app in the background and notifications enabled. Type "2" with any
            // other scene skips these checks.
            if(type != "2" || scene?.code == 999){
                val powerManager = Notify.getApp().getSystemService(Context.POWER_SERVICE) as PowerManager
                if (!powerManager.isInteractive) // 屏幕未点亮就不发通知
                    return@launch

                val keyguard = Notify.getApp().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                if (keyguard.inKeyguardRestrictedInputMode()) // 已锁屏就不发通知
                    return@launch

                if (PermanentNotification.isForeground)
                    return@launch

                if (!areNotificationsEnabled())
                    return@launch
            }
            // The interval gate is skipped when force is true or a level other than -1 is passed.
            if (!isNotifyDue() && !force && level == -1){
                return@launch
            }

            // With no listener, or no template from it, nothing is sent and nothing is logged.
            val notifyConfigBean = Notify.listener?.requestTouch(type, scene)

            // Scene 999 is sent and logged as type "13", and any other scene keeps the caller's
            // type.
            val sendType = if (scene?.code == 999) "13" else type
            val sceneUsing = notifyConfigBean?.template
            if (sceneUsing != null){

                val usingScene = sceneUsing.scene
                val listener = Notify.listener

                if (listener != null){
                    // The event logging below compares sendType and the scene's event name against
                    // decrypted constants and logs through GSDK. It does not decide whether the
                    // notification is shown.
                    val sendFrom = usingScene.config.eventName
                    StringFog.decrypt(byteArrayOf())
                    StringFog.decrypt(byteArrayOf())
                    StringFog.decrypt(byteArrayOf())
                    StringFog.decrypt(byteArrayOf())
                    StringFog.decrypt(byteArrayOf())
                    if (sendType == StringFog.decrypt(byteArrayOf())){
                        if (sendFrom == StringFog.decrypt(byteArrayOf())){
                            GSDK.logEvent(
                                encodeString(StringFog.decrypt(byteArrayOf())),
                                arrayOf(
                                    encodeString(StringFog.decrypt(byteArrayOf())) to StringFog.decrypt(byteArrayOf()),
                                    encodeString(StringFog.decrypt(byteArrayOf())) to StringFog.decrypt(byteArrayOf())
                                )
                            )
                        }else{
                            GSDK.logEvent(
                                encodeString(StringFog.decrypt(byteArrayOf())),
                                arrayOf(
                                    encodeString(StringFog.decrypt(byteArrayOf())) to StringFog.decrypt(byteArrayOf()),
                                    encodeString(StringFog.decrypt(byteArrayOf())) to sendType
                                )
                            )
                        }
                    }else{
                        GSDK.logEvent(
                            encodeString(StringFog.decrypt(byteArrayOf())),
                            arrayOf(
                                encodeString(StringFog.decrypt(byteArrayOf())) to StringFog.decrypt(byteArrayOf()),
                                encodeString(StringFog.decrypt(byteArrayOf())) to sendType
                            )
                        )
                    }

                    if (sendType == StringFog.decrypt(byteArrayOf())){
                        GSDK.logEvent(
                            encodeString(sendFrom),
                            arrayOf(
                                encodeString(StringFog.decrypt(byteArrayOf())) to StringFog.decrypt(byteArrayOf()),
                                encodeString(StringFog.decrypt(byteArrayOf())) to sendType
                            )
                        )
                    }
                    else if (sendType != StringFog.decrypt(byteArrayOf())){
                        GSDK.logEvent(
                            encodeString(sendFrom),
                            arrayOf(
                                encodeString(StringFog.decrypt(byteArrayOf())) to StringFog.decrypt(byteArrayOf()),
                                encodeString(StringFog.decrypt(byteArrayOf())) to sendType
                            )
                        )
                    }
                    if (sendType == StringFog.decrypt(byteArrayOf())){
                        GSDK.logEvent(
                            encodeString(sendFrom),
                            arrayOf(
                                encodeString(StringFog.decrypt(byteArrayOf())) to StringFog.decrypt(byteArrayOf()),
                                encodeString(StringFog.decrypt(byteArrayOf())) to sendType
                            )
                        )
                    }
                }

                // Type "2" needs notifications enabled here, because the checks at the top may
                // have been skipped for it.
                if (sendType != "2" || areNotificationsEnabled()) {
                    //消息通道
                    val isCreate = try {
                        val channelName = usingScene.channelId
                        val manager = Notify.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            val notificationChannel = NotificationChannel(
                                channelName,
                                channelName,
                                NotificationManager.IMPORTANCE_DEFAULT
                            )
                            notificationChannel.setSound(null, null)
                            manager.createNotificationChannel(notificationChannel)
                        }
                        true
                    } catch (e: Exception) {
                        false
                    }

                    if (isCreate) {
                        // The builder runs only after the trim step has made room, which may wait
                        // 2 seconds after cancelling.
                        usingScene.trimActiveNotifications { ->

                            val useService = false
                            val currentSceneChannel = usingScene.channelId
                            val group = NotifyNames.extraCategory.value as String

                            val context = Notify.getApp()
                            val icon = if (Notify.listener != null) R.mipmap.ic_launcher else null
                            val title = sceneUsing.title
                            val notifyTag = usingScene.tag

                            val notifyTemplateView = sceneUsing.loadViews(sendType)

                            val builder = NotificationCompat.Builder(context, currentSceneChannel)
                            if (icon != null) {
                                builder.setSmallIcon(icon)
                            }
                            builder.setLargeIcon(ImageUtils.drawable2Bitmap(AppUtils.getAppIcon()))
                            // When the template title is null or empty, the group name is used as
                            // the title.
                            builder.setContentTitle(title?.takeIf { it.isNotEmpty() } ?: group)
                            builder.setOnlyAlertOnce(false)
                            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                            builder.setGroup(group)
                            builder.setWhen(System.currentTimeMillis())
                            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                            builder.setDefaults(8)
                            builder.setVibrate(LongArray(0))
                            builder.setSound(null)
                            builder.setLights(0, 0, 0)
                            builder.setAutoCancel(false)
                            builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())

                            val isRom = RomUtils.isXiaomi()
                            if (!isRom && Build.VERSION.SDK_INT < 33) {
                                builder.setCustomContentView(notifyTemplateView.contentView)
                                builder.setCustomBigContentView(notifyTemplateView.bigContentView)
                                builder.setCustomHeadsUpContentView(notifyTemplateView.headsUpContentView)
                            } else {
                                builder.setCustomContentView(notifyTemplateView.contentView)
                                builder.setCustomBigContentView(notifyTemplateView.bigContentView)
                                builder.setCustomHeadsUpContentView(notifyTemplateView.headsUpContentView)
                            }
                            //用户滑走
                            builder.setDeleteIntent(buildPendingIntent(usingScene, true))

                            // The last setAutoCancel call is the one that counts, so the built
                            // notification cancels itself when tapped.
                            builder.setAutoCancel(true)

                            if (useService) {
                                builder.setOnlyAlertOnce(true)
                                val notification = builder.build()
                                val serviceContext: Context? = activity
                                if (serviceContext != null) {
                                    getNotificationManager().notify(notifyTag, usingScene.notifyId, notification)

                                    Notify.listener?.onNotifyShown(sendType, usingScene.config.name)

                                    if (sendType != "2")
                                        KvUtils.putValue(System.currentTimeMillis(), "LAST_NOTIFY_TIME")
                                }else{
                                    getNotificationManager().notify(notifyTag, usingScene.notifyId, notification)
                                }

                                // 通过前台服务刷新通知
                                if (serviceContext != null){
                                    val serviceNotification = builder.build()
                                    val intent = Intent(serviceContext, ForegroundServiceTarget::class.java)
                                    intent.action = "DOWNLOAD_REFRESH"
                                    intent.putExtra("tag", notifyTag)
                                    intent.putExtra("notifyId", usingScene.notifyId)
                                    ForegroundServiceTarget.pendingNotification = serviceNotification
                                    serviceContext.startService(intent)
                                }
                            } else {
                                val notification = if (force) {
                                    builder.setOnlyAlertOnce(true)
                                    builder.build()
                                } else {
                                    builder.build()
                                }
                                // Posting with the scene's tag and notifyId replaces that scene's
                                // earlier notification instead of adding another.
                                getNotificationManager().notify(notifyTag, usingScene.notifyId, notification)

                                Notify.listener?.onNotifyShown(sendType, usingScene.config.name)

                                // Type "2" does not update LAST_NOTIFY_TIME, so timer sends never
                                // delay the interval gate for other types.
                                if (sendType != "2")
                                    KvUtils.putValue(System.currentTimeMillis(), "LAST_NOTIFY_TIME")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     *  通知数量达到上限时，先取消多出的旧通知，再执行发送
     */
    suspend fun NotifyScene.trimActiveNotifications(function: suspend () -> Unit) {
        // The limit is 6. Only active notifications whose ids are in notificationIdList count,
        // sorted newest first.
        val max = 6.coerceAtLeast(6)

        try {
            val current = getNotificationManager().activeNotifications
                .filter { (notificationIdList.value as List<*>).contains(it.id) }
                .sortedByDescending { it.postTime }

            // Below the limit, the notification is sent at once.
            if (current.size < max) {
                function()
                return
            }

            val findById = current.find { notifyId == it.id }
            // If this scene's own notification is already showing, it is cancelled, then after 2
            // seconds the new one is sent in its place.
            if (findById != null) {
                cancelNotification(this)
                delay(2000)
                function()
                return
            }

            val needCancelIds = NotifyScene.allScenes.toTypedArray()
            var isCanceled = false

            // Entries from index 5 onward are the oldest. For example, with 7 active, indexes 5
            // and 6 are cancelled when they match a known scene. If none matches, function is not
            // called and nothing is sent.
            for (i in (max - 1) until current.size) {
                val notification = current[i]
                needCancelIds.find { it.notifyId == notification.id }?.let {
                    cancelNotification(it)
                    isCanceled = true
                }
            }

            if (isCanceled) {
                delay(2000)
                function()
            }
        } catch (e: Exception) {
            // When reading or cancelling fails, the notification is sent anyway.
            e.printStackTrace()
            function()
        }
    }

    fun cancelNotification(scene: NotifyScene) {
        val notificationManager = getNotificationManager()
        notificationManager.cancel(scene.tag, scene.notifyId)
    }

    /**
     *  通知打开入口
     */
    fun buildPendingIntent(scene: NotifyScene, withRemoveCb: Boolean): PendingIntent {
        // The broadcast carries the scene key under extraSceneId. The scene's request code keeps
        // each scene's PendingIntent separate from the others.
        val intent = Intent(NotifyNames.actionSceneClick.value as String).apply {
            putExtra(NotifyNames.extraSceneId, scene.sceneKey)
        }
        // On Android R and later the intent is immutable. Before that, FLAG_UPDATE_CURRENT
        // replaces the extras of an existing intent with the same request code.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT
        if (!withRemoveCb) {
            buildPendingIntent(scene, true)
            buildPendingIntent(scene, true)
        }
        return PendingIntent.getBroadcast(Notify.getApp(), scene.requestCode, intent, flag)
    }
}
