/*
 * Server configuration for the HTTP client: every request goes to NewsSdk.host with a JSON body.
 */
package welnolor.Solupple.texteigh.compacomet

import com.hjq.http.config.IRequestServer
import com.hjq.http.model.BodyType
import com.zaldafen.news.op.NewsSdk

class ApiServer:IRequestServer{
    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }

    override fun getHost(): String {
        return NewsSdk.host
    }
}
