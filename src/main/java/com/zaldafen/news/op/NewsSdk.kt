/*
 * Holds the process-wide settings and callbacks the news module reads, filled in by the host app.
 * onActivityCreate sets appContext, which MusicPlayerManager needs to create its speech engine.
 * Until it is set, stopAllMedia ends in its error callback. The media functions only forward to
 * MusicPlayerManager, and playMedia builds the utterance id as "scene-id". Every field is a plain
 * mutable global with no synchronisation.
 */
package com.zaldafen.news.op

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.zaldafen.news.op.view.DetailData

/** The news module's settings and hooks, set by the app at start. */
object NewsSdk {
    /** The news server, with a trailing slash. */
    var host: String = ""
    var appId: String = ""
    var appKey: String = ""
    var isDebug: Boolean = false
    var appContext: Context? = null

    /** The position of the first ad slot in a list page, and the news rows between two slots. */
    var firstAdIndex: Int = 3
    var adInterval: Int = 5

    /** A list already loaded for the place `cacheKey` ("country_language"), shown instead of loading. */
    var cacheKey: String = ""
    var cachedNews: List<DetailData> = emptyList()

    var newsConfig: NewsConfig? = null
    var songIcons: SongIcons? = null
    var firstIcon: Int? = null
    var secondIcon: Int? = null

    /** The in-feed ads: set when ads are to load, told when one is shown. */
    var adManager: AdListener? = null
    var adProvider: AdProvider? = null
    var bannerWidth: Int = 0
    var bannerHeight: Int = 0
    /** Set when the ad SDK serves the in-feed slots itself; otherwise the news module's ad manager does. */
    var sdkInit: SdkInit? = null
    var useNewsView: Boolean = false
    var dataParam: Any? = null
    var iconListener: IconListener? = null

    fun onActivityCreate(activity: Activity) {
        // Keeping the application context rather than the activity means this global never holds
        // on to an activity after it is destroyed.
        appContext = activity.applicationContext
    }

    /** Stops what plays (success), or else prepares the player and reports its states (progress) or fails (error). */
    fun stopAllMedia(success: () -> Unit, progress: (Int) -> Unit, error: () -> Unit) =
        MusicPlayerManager.stopOrPrepare(success, progress, error)

    /** Speaks the text; done hears when the speech ends. */
    fun playMedia(text: String, scene: Int, id: Int, done: MediaDone) = MusicPlayerManager.play(text, "$scene-$id", done)

    interface NewsConfig {
        fun showLoading(): Boolean
        // Returning null makes BannerClickListener ignore the click; otherwise it reads index 1 as
        // the playing icon.
        fun speakIcons(): List<Int>?
    }

    fun interface SongIcons {
        fun icons(): List<Int>
    }

    fun interface AdListener {
        fun onAdShown()
    }

    interface AdProvider {
        fun bannerSize(): List<Int>
        fun loadBanner(activity: Activity, container: FrameLayout)
    }

    fun interface SdkInit {
        fun onSceneShow()
    }

    fun interface IconListener {
        fun onIconClicked(scene: Int, id: Int, param: Any)
    }
}
