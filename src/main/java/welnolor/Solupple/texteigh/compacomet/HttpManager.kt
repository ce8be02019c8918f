/*
 * Builds one shared OkHttp client and installs it as the global EasyHttp configuration.
 * initEasyHttp must run before any request, because it wires together the server, the response
 * handler and the signing interceptor.
 */
package welnolor.Solupple.texteigh.compacomet

import com.hjq.http.EasyConfig
import com.zaldafen.news.op.NewsSdk
import java.util.concurrent.TimeUnit
import kotlin.Lazy
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

object HttpManager {
    val okHttpClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(object :Interceptor{
                override fun intercept(chain: Interceptor.Chain): Response {
                    // Adds a JSON Content-Type header to every request sent through this client.
                    val request = chain.request()
                        .newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .build()
                    return chain.proceed(request)
                }

            })
            .build()
    }

    fun initEasyHttp(){
        // Reading value creates the client on the first call; later calls reuse the same instance.
        EasyConfig.with(okHttpClient.value)
            // 是否打印日志
            .setLogEnabled(NewsSdk.isDebug)
            // 设置服务器配置
            .setServer(ApiServer())
            // 设置请求处理策略
            .setHandler(ResponseHandler())
            // 设置请求重试次数
            .setRetryCount(3)
            //添加参数签名拦截器
            .setInterceptor(SignInterceptor())
            // 启用配置
            .into()
    }
}
