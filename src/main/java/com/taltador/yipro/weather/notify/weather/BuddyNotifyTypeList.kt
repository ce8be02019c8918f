/*
 * Names the first six scenes by their position in allScenes, so reordering that list changes what
 * each name returns.
 */
package com.taltador.yipro.weather.notify.weather

import com.base.app.op.NotifyScene

/** The scenes the permanent weather notification opens. */
object BuddyNotifyTypeList {
    val hourlyScene get() = NotifyScene.allScenes[0]
    val dailyScene get() = NotifyScene.allScenes[1]
    val airScene get() = NotifyScene.allScenes[2]
    val settingScene get() = NotifyScene.allScenes[3]
    val flipperScene get() = NotifyScene.allScenes[4]
    val locationScene get() = NotifyScene.allScenes[5]
}
