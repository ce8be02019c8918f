/*
 * Describes a notification kind. Its ids come from sceneId in separate ranges, so scene 3 uses
 * notify id 1003, request code 2003 and alternate request code 3003.
 */
package com.base.app.op

/** A kind of notification: its ids, channel and click target. */
data class NotifyScene(
    val sceneId: Int,
    val code: Int,
    val config: Config,
    val isActivity: Boolean = true,
    val channelId: String = "weather_notify",
    val tag: String? = null
) {
    data class Config(val eventName: String, val name: String)

    val notifyId get() = 1000 + sceneId
    val requestCode get() = 2000 + sceneId
    val altRequestCode get() = 3000 + sceneId
    val sceneKey get() = sceneId

    companion object {
        /**
         * Built once, on first use: eight scenes whose ids and codes run from 1 to 8 in list
         * order.
         */
        val allScenes: List<NotifyScene> by lazy {
            listOf("hourly", "daily", "air", "setting", "flipper", "location", "news", "alert").mapIndexed { i, name ->
                NotifyScene(i + 1, i + 1, Config("notify_$name", name))
            }
        }
    }
}
