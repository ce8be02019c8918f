/*
 * Turns a news list response into NewsChannel objects and passes them to the caller's callback.
 */
package com.Norviren

import com.google.gson.JsonArray
import com.hjq.http.listener.OnHttpListener
import welnolor.Solupple.texteigh.compacomet.ApiResponse

class NewsListCallback(
    private val onResult: (List<NewsChannel>) -> Unit
) : OnHttpListener<ApiResponse<JsonArray>> {

    override fun onSucceed(result: ApiResponse<JsonArray>?) {
        // Any exception during parsing is swallowed, and the callback is then never called.
        runCatching {
            // Only a successful response that carries data is converted; otherwise nothing is
            // delivered.
            val jsonArray = result
                .takeIf { it?.isSuccess == true }
                ?.data
                ?.let { DataFormatter.run { it.toJsonArray() } }
            jsonArray?.let {
                val newsList = buildList {
                    for (i in 0 until it.length()) {
                        // An entry that fromJson returns as null is skipped with continue, and the
                        // loop goes on to the next one.
                        add(NewsChannel.fromJson(it.getJSONObject(i)) ?: continue)
                    }
                }
                onResult(newsList)
            }
        }
    }

    /**
     * Failures are ignored and onResult isn't called.
     */
    override fun onFail(e: Exception) = Unit
}
