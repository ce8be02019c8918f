/*
 * Request definition for a news detail call: the host comes from NewsSdk, the path from
 * NewsApiPath, and the id given to setId is held in a @Keep field so code shrinking keeps it.
 */
package com.Norviren

import androidx.annotation.Keep
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestServer
import com.zaldafen.news.op.NewsSdk

class NewsDetailApi : IRequestServer, IRequestApi {
    @Keep
    private var id: Int = 0

    override fun getHost(): String = NewsSdk.host

    override fun getApi(): String = NewsApiPath.detailPath

    fun setId(id: Int) {
        this.id = id
    }
}
