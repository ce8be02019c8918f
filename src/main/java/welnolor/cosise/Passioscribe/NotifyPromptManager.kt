package welnolor.cosise.Passioscribe

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager

import androidx.core.app.NotificationManagerCompat

import com.base.app.op.BaseSDK
import com.base.app.op.ForegroundServiceTarget
import com.base.app.op.GSDK
import com.base.app.op.Notify
import com.base.app.op.NotifyScene
import com.base.app.op.NotifyTemplate
import com.blankj.utilcode.util.AppUtils
import com.taltador.saioy.proweat.R
import com.taltador.yipro.weather.KVManager.WBYKVManager
import com.taltador.yipro.weather.StringFog
import com.taltador.yipro.weather.util.dataEncode.encode

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import welnolor.cosise.Passioscribe.Penssive.Elaborence
import welnolor.cosise.Passioscribe.Penssive.Fleony

/**
 * 通知提示管理器
 * 用于管理应用内通知的显示、定时提示与旧通知清理
 */
object NotifyPromptManager {
    
    
    
    private val notificationManagerLazy = lazy {
        Notify.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)
            as NotificationManager
    }
    
    fun notificationManager(): NotificationManager = notificationManagerLazy.value
    
    // 受保护的通知ID列表
    private val protectedIdsLazy = lazy { 
        NotifyScene.all.map { it.id }
    }
    
    /**
     * 取消通知
     * @param scene 通知场景
     */
    fun cancelScene(scene: NotifyScene) {
        notificationManager().cancel(scene.tag, scene.id)
    }
    
    /**
     * 启动定时提示（未启用 WorkManager 时）
     */
    fun startScheduling() {
        // 检查是否启用了 WorkManager
        val shouldUseOldStrategy =
            !BaseSDK.useWorkManager && !BaseSDK.useWorkManagerNoForeground
                
        
        if (shouldUseOldStrategy) {
            if (AppUtils.PPopP()) {
                //倒计时提示30秒一次
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        NotifyScene.all.filter { it.type != 0 }.randomOrNull()
                            ?.let { scene ->
                                show("2", scene)
                            }
                    }
                }, Date(System.currentTimeMillis() + 1000), 30_000)
            }
            
            // 启动智能计划提示
            val showSmartNotify = ::SmartNotifyScheduler
            CoroutineScope(Dispatchers.Main).launch {
                while (true) {
                    delay(1000)
                    
                    // 读取动态间隔配置（秒转毫秒）
                    val intervalMs = if (Notify.callback != null) {
                        val intervalSec = WBYKVManager.getSmartNotifyInterval()
                        (intervalSec * 1000).toLong().takeIf { it > 0 } ?: 10000L
                        
                    } else 10000L
                    
                    delay(intervalMs)
                    showSmartNotify()
                }
            }
        }
    }
    
    
    /**
     * 检查通知权限
     * @return 是否有通知权限
     */
    fun isBootCompletedSafe():Boolean {
        val notificationManager = NotificationManagerCompat.from( Notify.getApplication()).areNotificationsEnabled()
        return notificationManager
    }
    
    /**
     * 检查屏幕锁定状态
     */
    fun isKeyguardLocked(nested: Boolean = false): Boolean {
       if(nested){
           isKeyguardLocked(false)
       }
        val keyguardManager = Notify.getApplication().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.inKeyguardRestrictedInputMode()
    }
    
    /**
     * 受保护通知达到上限时先清理旧通知，再执行回调
     * @param scene 通知场景
     * @param function 回调函数
     */
    suspend fun trimOldNotifications(
        scene: NotifyScene,
        function:  suspend () -> Unit,
    ) {
        try {
            val maxCount = 6
            
            // 获取所有活跃通知
            val activeNotifications = notificationManager().activeNotifications
            
            // 只保留受保护ID范围内的通知
            val protectedNotifications = activeNotifications.filter {
                it.id in protectedIdsLazy.value
            }.sortedByDescending { it.postTime }
            
            if (protectedNotifications.size >= maxCount) {
                // 检查是否是正在更新的通知
                val isUpdatingExisting = protectedNotifications.any {
                    scene.id == it.id
                }
                
                if (isUpdatingExisting) {
                    // 如果是更新现有通知，先取消旧通知
                    cancelScene(scene)
                    delay(2000)
                    function.invoke()
                } else {
                    // 找出需要取消的旧通知
                    var cancelled = false
                    val scenes = NotifyScene.all.toTypedArray()
                    for (index in maxCount - 1..protectedNotifications.lastIndex) {
                        val scene1 = scenes.firstOrNull { it.id == protectedNotifications[index].id }
                        if (scene1 != null) {
                            cancelScene(scene1)
                            cancelled = true
                        }
                    }
                    
                    // 如果有取消的通知，等待系统处理
                    if (cancelled) {
                        
                        delay(2000) // 等待2秒，确保系统处理完成
                        function.invoke()
                    }
                }
                return
            }
            function.invoke()
            
        } catch (e: Exception) {
            e.printStackTrace()
            function.invoke()
        }
    }
    
    /**
     * 显示通知
     * @param platformCode 触发来源
     */
    fun show(
        platformCode: String,
        scene: NotifyScene? = null,
        callExtraLogic: String? = null,
        isUpdate: Boolean = false,
        displayDurationSec: Int = -1,
        activity: Activity? = null,
    ) {
        // 在主线程协程中执行通知显示
        CoroutineScope(Dispatchers.Main).launch {

            // 1. 屏幕、锁屏与权限检查（来源为 "2" 且非 999 场景时跳过）
            val skipForPlatform = platformCode == "2" && scene?.type != 999
            if (!skipForPlatform) {
                val powerManager =
                    Notify.getApplication().getSystemService(Context.POWER_SERVICE) as PowerManager
                if (!powerManager.isInteractive) {
                    return@launch
                }
                // 锁屏状态下不显示
                if (isKeyguardLocked(false)) {
                    return@launch
                }

                if (Notify.paused) {
                    return@launch
                }

                // 基础检查
                if (!isBootCompletedSafe()) {
                    return@launch
                }
            }

            // 3. 检查是否需要通知
            if (!shouldNotify(true) && !isUpdate && displayDurationSec == -1) {
                
                return@launch
            }




            // 2. 获取通知内容
            val result = Notify.callback?.onTouch(platformCode, scene)
            // 999 场景改用 "13"
            val platformForEvent = if (scene != null && scene.type == 999) {
                "13"
            } else {
                platformCode
            }
            result?.template?.let { content ->
                // 获取配置
                val config = content.scene
                
                val callback = Notify.callback
                if (callback != null) {
                    val sourceName = config.source.name
                    // 上报通知展示事件
                    if(platformForEvent == StringFog.decrypt(byteArrayOf())){
                        if(sourceName == StringFog.decrypt(byteArrayOf())){
                            GSDK.logEvent(encode(        StringFog.decrypt(byteArrayOf())),
                                encode(        StringFog.decrypt(byteArrayOf())) to  StringFog.decrypt(byteArrayOf()),
                                encode(        StringFog.decrypt(byteArrayOf())) to StringFog.decrypt(byteArrayOf())
                            )
                        }else{
                            GSDK.logEvent(encode(        StringFog.decrypt(byteArrayOf())),
                                encode(        StringFog.decrypt(byteArrayOf())) to  StringFog.decrypt(byteArrayOf()),
                                encode(        StringFog.decrypt(byteArrayOf())) to platformForEvent
                            )
                        }
                    }else{
                        GSDK.logEvent(encode(        StringFog.decrypt(byteArrayOf())),
                            encode(        StringFog.decrypt(byteArrayOf())) to  StringFog.decrypt(byteArrayOf()),
                            encode(        StringFog.decrypt(byteArrayOf())) to platformForEvent
                        )
                    }
                    
                    if (platformForEvent == StringFog.decrypt(byteArrayOf())) {
                        GSDK.logEvent(encode(sourceName),
                            encode(StringFog.decrypt(byteArrayOf())) to  StringFog.decrypt(byteArrayOf()),
                            encode(StringFog.decrypt(byteArrayOf())) to platformForEvent
                        )
                    } else if (platformForEvent != StringFog.decrypt(byteArrayOf())) {
                        GSDK.logEvent(encode(sourceName),
                            encode(StringFog.decrypt(byteArrayOf())) to  StringFog.decrypt(byteArrayOf()),
                            encode(StringFog.decrypt(byteArrayOf())) to platformForEvent
                        )
                    }
                    if (platformForEvent == StringFog.decrypt(byteArrayOf())) {
                        GSDK.logEvent(encode(sourceName),
                            encode(StringFog.decrypt(byteArrayOf())) to  StringFog.decrypt(byteArrayOf()),
                            encode(StringFog.decrypt(byteArrayOf())) to platformForEvent
                        )
                    }
                }
                
                postNotification(content, platformForEvent, false, activity, isUpdate)
            }
        }
    }

    // 创建通知渠道并在清理旧通知后显示通知
    private suspend fun postNotification(
        template: NotifyTemplate,
        platformCode: String,
        foreground: Boolean,
        activity: Activity?,
        onlyAlertOnce: Boolean,
    ) {
        if (platformCode == "2" && !isBootCompletedSafe()) {
            return
        }
        
        try {
            // 创建通知渠道
            val channelId = template.scene.channelId
            val manager = Notify.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannels.prepare()
                val channel = NotificationChannels.createChannel(channelId, channelId)
                com.unity3d.services.ads.video.obUOU.PPopp(channel)
                manager.createNotificationChannel(channel)
            }
        } catch (e: Exception) {
            return
        }
        
        trimOldNotifications(template.scene) {
            val config = template.scene
            val tag = config.tag
            
            // 构建通知
            val notificationBuilder = Ripion.createBuilder(
                Notify.getApplication(),
                if (Notify.callback != null) R.mipmap.ic_launcher else null,
                template.title,
                config.channelId,
                Settlemmable.summary.value,
                template.loadContent(platformCode),
                false
            ).apply {
                // 通知被清除时发送广播
                val deleteIntent = Intent(Settlemmable.deleteAction.value)
                deleteIntent.putExtra(Settlemmable.getExtraKey(), config.code)
                
                val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
                setDeleteIntent(PendingIntent.getBroadcast(
                    Notify.getApplication(),
                    config.requestCode,
                    deleteIntent,
                    pendingFlags
                ))
                
                setAutoCancel(true)
            }
            
            if (foreground) {
                notificationBuilder.setOnlyAlertOnce(true)
                val notification = notificationBuilder.build()
                if (activity != null) {
                    // 显示通知
                    notificationManager().notify(tag, config.id, notification)
                    
                    // 完成上报
                    Notify.callback?.onShown(platformCode, config.source.id)
                    
                    // 更新提示上次显示时间
                    if (platformCode != "2") {
                        Elaborence.putLong(System.currentTimeMillis(), "LAST_NOTIFY_TIME")
                    }
                } else {
                    notificationManager().notify(tag, config.id, notification)
                }
                
                if (activity != null) {
                    val enabled = Fleony.isEnabled(true)
                    if (BaseSDK.useWorkManagerNoForeground && enabled) {
                        return@trimOldNotifications
                    }
                    // 交给前台服务刷新通知
                    val serviceNotification = notificationBuilder.build()
                    val serviceIntent = Intent(activity, ForegroundServiceTarget::class.java)
                    serviceIntent.action = "DOWNLOAD_REFRESH"
                    serviceIntent.putExtra("tag", tag)
                    serviceIntent.putExtra("notifyId", config.id)
                    ForegroundServiceTarget.pendingNotification = serviceNotification
                    activity.startService(serviceIntent)
                }
            } else {
                // 构建最终通知
                val notification = if (onlyAlertOnce) {
                    notificationBuilder.setOnlyAlertOnce(true)
                    notificationBuilder.build()
                } else {
                    notificationBuilder.build()
                }
                
                // 显示通知
                notificationManager().notify(
                    tag,
                    config.id,
                    notification
                )
                
                // 完成上报
                Notify.callback?.onShown(
                           platformCode,
                    config.source.id
                )
                
                // 更新提示上次显示时间
                if(platformCode != "2") {
                    Elaborence.putLong(
                        System.currentTimeMillis(),
                        "LAST_NOTIFY_TIME"
                    )
                }
            }
        }
    }
    
    // 检查是否应该显示推送
    fun shouldNotify(nested: Boolean = false): Boolean {
        val lastTimeSec = Elaborence.getLong(0L, "LAST_NOTIFY_TIME")

        // 读取动态间隔配置（秒转毫秒）
        val intervalMs = if (Notify.callback != null) {
            val intervalSec = WBYKVManager.getNotifyInterval()
            if (intervalSec == 0) 180000L else intervalSec * 1000L
        } else 300000L

        val intervalPassed = (System.currentTimeMillis() - lastTimeSec) >= (intervalMs)
        if (!nested) {
            shouldNotify(true)
        }
        return intervalPassed
        
    }

}
