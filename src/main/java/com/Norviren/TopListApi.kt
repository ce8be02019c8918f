/*
 * Describes the top-list request: getHost takes the host from NewsSdk and getApi takes the path
 * from NewsApiPath. The five private fields hold the query values. They start as null ids with
 * "us", "en" and "top", and applyParam replaces them all from a TopListApiParam before the request
 * is sent. @Keep stops code shrinking from removing or renaming the fields.
 */
package com.Norviren

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestServer
import com.zaldafen.news.op.NewsSdk

/**
 * Request settings for the top-list call. The path comes from NewsApiPath and the host from NewsSdk.
 */
class TopListApi : IRequestServer, IRequestApi {

    override fun getApi(): String {
        return NewsApiPath.topListPath
    }

    @Keep
    private var firstId: Int? = null

    @Keep
    private var lastId: Int? = null

    @Keep
    private var country: String = "us"

    @Keep
    private var lang: String = "en"

    @Keep
    private var category: String = "top"

    override fun getHost(): String {
        return NewsSdk.host
    }

    /**
     * Copies all five values, including null ids, so nothing from an earlier request carries over.
     */
    fun applyParam(topListApiParam: TopListApiParam) {
        firstId = topListApiParam.firstId
        lastId = topListApiParam.lastId
        country = topListApiParam.country
        lang = topListApiParam.lang
        category = topListApiParam.category
    }
}
