/*
 * sceneId only repeats id; the ids reported are 0, 11 and 12.
 */
package com.taltador.yipro.weather.util.ADUtils

/** The ad scenes, as reported with ad events. */
enum class BuddySceneName(val id: Int) {
    DEFAULT_SCENE(0),
    NEWS_FEED(11),
    flow(12);

    val sceneId get() = id
}
