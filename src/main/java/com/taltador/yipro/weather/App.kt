package com.taltador.yipro.weather

import android.app.Application
import com.Tordavan.Engraacity.AttributionForwarder
import com.adjust.sdk.Adjust
import com.base.app.op.AdmobBanner
import com.base.app.op.BaseSDK
import com.blankj.utilcode.util.Utils
import com.taltador.saioy.proweat.R
import com.tencent.mmkv.MMKV
import com.zaldafen.news.op.NewsSdk
import welnolor.Solupple.texteigh.compacomet.HttpManager
import welnolor.cosise.Passioscribe.SuperbstrapCallback

/** The application: sets up the stores and the news module, and starts the app's background work. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        Utils.init(this)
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
        NewsSdk.adManager = NewsSdk.AdListener { }
        NewsSdk.adProvider = AdmobBanner
        BaseSDK.application = this
        BaseSDK.eventUrl = System.getProperty("event.url") ?: getString(R.string.event_url)
        HttpManager.initEasyHttp()
        registerActivityLifecycleCallbacks(SuperbstrapCallback())
        Adjust.getAttribution(AttributionForwarder())
    }
}
