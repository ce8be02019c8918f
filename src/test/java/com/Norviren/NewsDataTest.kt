/*
 * Runs the news data layer against local test servers and checks what reaches the view models and
 * the request code. The tests cover category paging by id, stored country and language selecting
 * channels, refusal of a wrong key, an undecryptable body turning into no rows, signing and
 * parameter building, and the fallback retry of an empty top list. Callback-based calls are made
 * blocking by polling with await. keys puts the app key and host back after every test because
 * some tests change them.
 */
package com.Norviren

import app.news.base.KvUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.hjq.http.EasyHttp
import com.hjq.http.exception.ResponseException
import com.hjq.http.listener.OnHttpListener
import com.sun.net.httpserver.HttpServer
import com.taltador.yipro.weather.AppTest
import com.taltador.yipro.weather.TestServers
import com.taltador.yipro.weather.TestServers.await
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.view.DetailData
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import welnolor.Solupple.texteigh.compacomet.ApiResponse
import welnolor.Solupple.texteigh.compacomet.SignInterceptor
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class NewsDataTest : AppTest() {
    @After
    fun keys() {
        NewsSdk.appKey = TestServers.APP_KEY
        NewsSdk.host = TestServers.newsHost
    }

    /**
     * Both callbacks write to rows, so the helper returns whichever list arrives first, refresh or
     * load-more, once await sees it set.
     */
    private fun page(minId: Int? = null, maxId: Int? = null, category: String = "top"): List<DetailData> {
        var rows: List<DetailData>? = null
        NewsListViewModel().loadNews(minId, maxId, category, { rows = it }, { rows = it })
        await { rows != null }
        return rows!!
    }

    /**
     * Returns the parsed ApiResponse on success or the Exception on failure; callers cast the
     * result to the outcome they expect.
     */
    private fun <T> fetch(api: com.hjq.http.config.IRequestApi): Any {
        var outcome: Any? = null
        EasyHttp.get(ProcessLifecycleOwner.get()).api(api).request(object : OnHttpListener<ApiResponse<JsonArray>> {
            override fun onSucceed(result: ApiResponse<JsonArray>?) { outcome = result }
            override fun onFail(e: Exception) { outcome = e }
        })
        await { outcome != null }
        return outcome!!
    }

    @Test
    fun channelsOfTheStoredPlaceReachTheNewsScreenModel() {
        KvUtils.putValue("jp", KvUtils.KEY_NEWS_COUNTRY)
        KvUtils.putValue("ja", KvUtils.KEY_NEWS_LANGUAGE)
        val model = app.news.base.NewsViewModel()
        model.loadNews()
        await { model.newsLiveData.value != null }
        // Only the channel names are compared, in order, for the stored jp and ja values.
        assertEquals(listOf("top", "tech"), model.newsLiveData.value!!.map { it.name })
    }

    @Test
    fun categoryFirstPageRefreshAndLoadMore() {
        val first = page()
        // The first page holds 20 rows, ids 125 down to 106, newest first.
        assertEquals((125 downTo 106).toList(), first.map { it.id })
        assertEquals("Park reopens after repairs", first[0].title)
        // minId 120 yields every newer row, 125 to 121, still newest first.
        assertEquals(listOf(125, 124, 123, 122, 121), page(minId = 120).map { it.id })
        // Passing 106, the last id of the first page, as maxId continues with the five older rows.
        assertEquals((105 downTo 101).toList(), page(maxId = first.last().id).map { it.id })
        assertEquals(emptyList<Int>(), page(category = "sports").map { it.id })
    }

    @Test
    fun wrongKeyIsRefusedAndYieldsNoRows() {
        NewsSdk.appKey = "wrong-key"
        var rows: List<DetailData>? = null
        NewsListViewModel().loadNews(category = "top", onRefresh = { rows = it })
        // A separate request with the same wrong key exposes the 403, because loadNews only hands
        // back an empty list.
        val failure = fetch<JsonArray>(NewsListApi()) as ResponseException
        assertEquals(403, failure.response.code)
        await { rows != null }
        assertEquals(emptyList<DetailData>(), rows)
    }

    @Test
    fun bodyThatDoesNotDecryptBecomesCodeMinusOneAndNoRows() {
        val request = Request.Builder().url(TestServers.newsHost).build()
        val plain = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("<html>".toResponseBody()).build()
        // The interceptor is called directly on a 200 response whose body is plain text, and the
        // rewritten body parses to code -1.
        val body = SignInterceptor().interceptResponse(null, plain).body!!.string()
        assertEquals(-1, Gson().fromJson(body, ApiResponse::class.java).code)

        // Port 0 lets the system pick a free port, and every path answers with the same body.
        val broken = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        broken.createContext("/") { it.sendResponseHeaders(200, 0); it.responseBody.use { out -> out.write("<html>".toByteArray()) } }
        broken.start()
        try {
            NewsSdk.host = "http://127.0.0.1:${broken.address.port}/"
            var rows: List<DetailData>? = null
            NewsListViewModel().loadNews(category = "top", onRefresh = { rows = it })
            assertTrue(fetch<JsonArray>(LatestNewsApi()) is Exception)
            await { rows != null }
            assertEquals(emptyList<DetailData>(), rows)
        } finally {
            // Stopping the server in finally keeps a failed assertion from leaving it bound.
            broken.stop(0)
        }
    }

    @Test
    fun signAndParamsOfTheOtherStackEndWithEitherFlag() {
        val params = hashMapOf("rts" to "1", "app_key" to NewsSdk.appKey)
        // With these params, signParams gives the same result for both flag values.
        assertEquals(NewsCrypto.signParams(params, NewsSdk.appKey, false), NewsCrypto.signParams(params, NewsSdk.appKey, true))
        val built = NewsRequestParams.buildParams(1L, false)
        assertEquals(NewsSdk.appId, built["app_id"])
        // The encrypt field, decrypted with the test server's key, must contain rts set to "1".
        assertTrue(TestServers.news.decrypt(built["encrypt"]!!).contains("\"rts\":\"1\""))
    }

    @Test
    fun emptyTopListIsRetriedOnceWithUsEnglish() {
        val param = TopListApiParam(null, null, "jp", "ja", "world")
        var rows: List<DetailData>? = null
        TopListLoader.fetchTopList(false, param, { rows = it })
        await { rows != null }
        // The retry writes us and en back into the same param object, which is why the test reads
        // it afterwards.
        assertEquals("us" to "en", param.country to param.lang)
        assertEquals(listOf(131, 130), rows!!.map { it.id })
    }
}
