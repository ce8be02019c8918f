/*
 * Serves as the process entry. onCreate sets up storage and utilities first, then the news module,
 * the ad and analytics settings, lifecycle trackers and notifications, and last queues the day and
 * night workers. The order matters because later steps read what earlier ones set; for example,
 * consent and notification code read BaseSDK.application, so it must be set before them.
 */
package com.taltador.yipro.weather

import android.app.Application
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.Tordavan.Engraacity.AttributionForwarder
import com.Tordavan.Engraacity.aggreserable.ForegroundLifecycleCallbacks
import com.Tordavan.Engraacity.aggreserable.NotifyScheduler
import com.adjust.sdk.Adjust
import com.base.app.op.AdmobBanner
import com.base.app.op.BaseSDK
import com.base.app.op.Notify
import com.blankj.utilcode.util.Utils
import com.taltador.saioy.proweat.R
import com.taltador.yipro.weather.util.worker.WBYDayWorker
import com.taltador.yipro.weather.util.worker.WBYNightWorker
import com.tencent.mmkv.MMKV
import com.zaldafen.news.op.NewsSdk
import welnolor.Solupple.texteigh.compacomet.HttpManager
import welnolor.cosise.Passioscribe.AdClickBackCallbacks

/** The application: sets up the stores and the news module, and starts the app's background work. */
class App : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        // The key-value store and Utils are set up before anything reads settings or calls
        // Utils.getApp().
        MMKV.initialize(this)
        Utils.init(this)
        // A system property, when set, overrides the host from resources; the event URL below
        // works the same way.
        NewsSdk.host = System.getProperty("news.host") ?: getString(R.string.news_host)
        NewsSdk.appId = getString(R.string.news_app_id)
        NewsSdk.appKey = getString(R.string.news_app_key)
        NewsSdk.appContext = this
        val speakIcons = listOf(R.drawable.speak_idle, R.drawable.speak_playing)
        NewsSdk.songIcons = NewsSdk.SongIcons { speakIcons }
        NewsSdk.newsConfig = object : NewsSdk.NewsConfig {
            override fun showLoading() = resources.getBoolean(R.bool.news_show_loading)
            override fun speakIcons() = speakIcons
        }
        // Uses an empty listener, so the news module's ad events are ignored.
        NewsSdk.adManager = NewsSdk.AdListener { }
        NewsSdk.adProvider = AdmobBanner
        BaseSDK.application = this
        BaseSDK.eventUrl = System.getProperty("event.url") ?: getString(R.string.event_url)
        HttpManager.initEasyHttp()
        registerActivityLifecycleCallbacks(AdClickBackCallbacks())
        registerActivityLifecycleCallbacks(ForegroundLifecycleCallbacks())
        Adjust.getAttribution(AttributionForwarder())
        Notify.buddyManager = Notify.BuddyManager(this)
        Notify.listener = Notify.SceneTemplates(this)
        NotifyScheduler.startNotifyTasks(true)
        val work = WorkManager.getInstance(this)
        // KEEP leaves a worker of the same name alone while it is pending or running, so a restart
        // does not queue a second one.
        work.enqueueUniqueWork("WBYDayWorker", ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<WBYDayWorker>().build())
        work.enqueueUniqueWork("WBYNightWorker", ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<WBYNightWorker>().build())
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
