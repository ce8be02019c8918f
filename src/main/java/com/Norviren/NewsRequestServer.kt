/*
 * Implements the HTTP library's IRequestServer, so requests take their server settings from
 * NewsSdk. It holds no state.
 */
package com.Norviren

import com.hjq.http.config.IRequestServer
import com.hjq.http.model.BodyType
import com.zaldafen.news.op.NewsSdk

/**
 * Request bodies are sent as JSON, and the host is read from NewsSdk.host on each call.
 */
class NewsRequestServer : IRequestServer {

    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }

    override fun getHost(): String {
        return NewsSdk.host
    }
}
