/*
 * Sets up the global EasyHttp configuration: one lazily built OkHttpClient, logging only in debug
 * builds, the news server, request handler and interceptor, and up to three retries.
 */
package com.Norviren

import com.hjq.http.EasyConfig
import com.zaldafen.news.op.NewsSdk
import okhttp3.OkHttpClient

object NewsHttpConfig {
    val okHttpClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder().build()
    }

    fun initEasyHttp() {
        EasyConfig.with(okHttpClient.value)
            .setLogEnabled(NewsSdk.isDebug)
            .setServer(NewsRequestServer())
            .setHandler(NewsRequestHandler())
            .setRetryCount(3)
            .setInterceptor(NewsInterceptor())
            .into()
    }
}
