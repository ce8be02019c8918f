/*
 * Handles the top-list response with one fallback. If the first request fails or yields no
 * parsable items, the shared parameter object is switched to country "us" and language "en", and
 * the request is sent again with retry set. The second attempt delivers whatever it gets, even an
 * empty list, while a second failure delivers nothing.
 */
package com.Norviren

import com.google.gson.JsonArray
import com.hjq.http.listener.OnHttpListener
import welnolor.Solupple.texteigh.compacomet.ApiResponse
import com.zaldafen.news.op.view.DetailData

class TopListCallback(
    private val retry: Boolean,
    private val topListApiParam: TopListApiParam,
    private val call: (List<DetailData>) -> Unit
) : OnHttpListener<ApiResponse<JsonArray>> {

    override fun onFail(e: Exception?) {
        if (!retry) {
            // Changes the caller's parameter object in place, so the fallback values stay in it
            // afterwards.
            topListApiParam.apply {
                country = "us"
                lang = "en"
            }
            TopListLoader.fetchTopList(true, topListApiParam, call)
        }
    }

    override fun onSucceed(result: ApiResponse<JsonArray>?) {
        // An unsuccessful response or missing data leads to no callback at all and no fallback
        // either.
        val jsonArray = result
            .takeIf { it?.isSuccess == true }
            ?.data
            ?.let { DataFormatter.run { it.toJsonArray() } }

        jsonArray?.let {
            val dataList = buildList {
                for (i in 0 until it.length()) {
                    // Entries that can't be parsed are skipped.
                    add(DetailData.fromJson(it.getJSONObject(i)) ?: continue)
                }
            }
            if (dataList.isEmpty()) {
                if (!retry) {
                    topListApiParam.apply {
                        country = "us"
                        lang = "en"
                    }
                    TopListLoader.fetchTopList(true, topListApiParam, call)
                } else {
                    call(dataList)
                }
            } else {
                call(dataList)
            }
        }
    }
}
