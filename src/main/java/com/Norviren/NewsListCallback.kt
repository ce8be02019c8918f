package com.Norviren

import com.google.gson.JsonArray
import com.hjq.http.listener.OnHttpListener

class NewsListCallback(
    private val onResult: (List<NewsItem>) -> Unit
) : OnHttpListener<NewsResponse<JsonArray>> {

    override fun onSucceed(result: NewsResponse<JsonArray>?) {
        // Any exception, including one thrown by onResult, is swallowed, and the caller may never
        // hear back.
        runCatching {
            val jsonArray = result
                .takeIf { it?.isSuccess() == true }
                ?.data
                ?.let { JsonUtils.toJSONArray(it) }
            jsonArray?.let {
                val newsList = buildList {
                    for (i in 0 until it.length()) {
                        // Items that fail to map are skipped. continue moves on to the next index.
                        add(NewsItem.fromJsonObject(it.getJSONObject(i)) ?: continue)
                    }
                }
                onResult(newsList)
            }
        }
    }

    /**
     * Failures are ignored and onResult is not called.
     */
    override fun onFail(e: Exception) = Unit
}
