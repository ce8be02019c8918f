// Replacement for RxHttp (rxhttp), which no registry serves with its generated classes: a POST with a body,
// handed to OkHttp.
package rxhttp.wrapper.param

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class RxHttp private constructor(private val url: String) {
    private var body: RequestBody? = null
    /**
     * Each request gets a fresh client, whereas RxHttp shares one configured client by default.
     */
    private var client = OkHttpClient()

    fun setBody(body: RequestBody) = apply { this.body = body }

    fun setOkClient(client: OkHttpClient) = apply { this.client = client }

    fun newCall(): Call = client.newCall(Request.Builder().url(url).post(body!!).build())

    companion object {
        @JvmStatic
        fun postBody(url: String) = RxHttp(url)
    }
}
