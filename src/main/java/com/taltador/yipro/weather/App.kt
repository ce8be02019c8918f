package com.taltador.yipro.weather

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.taltador.saioy.proweat.R
import com.tencent.mmkv.MMKV
import com.zaldafen.news.op.NewsSdk
import welnolor.Solupple.texteigh.compacomet.HttpManager

/** The application: sets up the stores and the news module, and starts the app's background work. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        Utils.init(this)
        NewsSdk.host = System.getProperty("news.host") ?: getString(R.string.news_host)
        NewsSdk.appId = getString(R.string.news_app_id)
        NewsSdk.appKey = getString(R.string.news_app_key)
        HttpManager.initEasyHttp()
    }
}
