/*
 * Request definition for the paged news list: the host comes from NewsSdk and the path from
 * NewsApiPath. The first id, country and language fields are kept by @Keep, with country and
 * language defaulting to "us" and "en" and the first id starting as null.
 */
package com.Norviren

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestServer
import com.zaldafen.news.op.NewsSdk

class PagedNewsApi : IRequestServer, IRequestApi {
    @Keep
    private var firstId: Int? = null

    @Keep
    private var country: String = "us"

    @Keep
    private var lang: String = "en"

    override fun getHost(): String = NewsSdk.host

    override fun getApi(): String = NewsApiPath.pagedListPath

    fun setCountry(country: String) {
        this.country = country
    }

    fun setLang(lang: String) {
        this.lang = lang
    }
}
