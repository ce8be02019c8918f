/*
 * Request description for EasyHttp: the host comes from NewsSdk and the path from
 * NewsApiPath.latestPath, both read on each call, and the request values are carried in
 * latestApiParam, kept through shrinking by @Keep.
 */
package com.Norviren

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestServer
import com.zaldafen.news.op.NewsSdk

/** The latest news of a category: newer than minId (refresh) or older than maxId (load more). */
class LatestNewsApi : IRequestServer, IRequestApi {

    @Keep
    var latestApiParam: LatestApiParam? = null

    override fun getHost(): String = NewsSdk.host

    override fun getApi(): String = NewsApiPath.latestPath

    @Keep
    data class LatestApiParam(
        val minId: Int?,
        val maxId: Int?,
        val size: Int,
        val category: String,
        val country: String,
        val language: String
    )
}
