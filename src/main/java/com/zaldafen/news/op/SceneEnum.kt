/*
 * Each speech origin pairs a sceneId with a distinct value; HOME and FLOW share sceneId 0.
 */
package com.zaldafen.news.op

/** Where a speech starts; sceneId also picks the speak icon (0 idle, 1 playing). */
enum class SceneEnum(val sceneId: Int, val value: Int) {
    HOME(0, 1),
    ADVANCED(1, 2),
    FLOW(0, 3)
}
