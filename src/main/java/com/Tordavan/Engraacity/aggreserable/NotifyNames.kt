/*
 * Every name except extraSceneId is a Lazy, so callers read .value. NotifyScheduler uses
 * actionSceneClick, extraCategory and extraSceneId.
 */
package com.Tordavan.Engraacity.aggreserable

/** The names the notifications use: channel, title, group, broadcast actions and intent extras. */
object NotifyNames {
    val extraMessage = lazy { "weather_permanent" }
    val extraSource = lazy { "Weather" }
    val extraCategory = lazy { "weather_notify" }
    val extraAction = lazy { "com.taltador.saioy.proweat.NOTIFY_CLICK" }
    val actionSceneClick = lazy { "com.taltador.saioy.proweat.NOTIFY_REMOVED" }
    val extraPayload = lazy { "notify_payload" }
    val extraValue = lazy { "notify_from" }
    const val extraSceneId = "notify_scene_id"
}
