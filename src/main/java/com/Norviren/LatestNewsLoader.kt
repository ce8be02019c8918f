/*
 * Fetches one page of latest news and passes the parsed rows to a callback. The request is tied to
 * the process lifecycle rather than to a screen. On success the response data is turned into an
 * org.json array and each element is parsed into DetailData; every failure path calls back with an
 * empty list.
 */
package com.Norviren

import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.JsonArray
import com.hjq.http.EasyHttp
import com.hjq.http.listener.OnHttpListener
import com.zaldafen.news.op.view.DetailData

object LatestNewsLoader {
    fun fetchNewsList(latestApiParam: LatestNewsApi.LatestApiParam, callback: Function1<List<DetailData>, Unit>) {
        // Each call makes a new LatestNewsApi, so concurrent fetches never share parameters.
        val api = LatestNewsApi()
        api.latestApiParam = latestApiParam
        EasyHttp.get(ProcessLifecycleOwner.get()).api(api).request(object :
            OnHttpListener<NewsApiResponse<JsonArray>>{
            override fun onSucceed(responsebody: NewsApiResponse<JsonArray>?) {
                // The rows come only when isSuccess is true and data is non-null; failures,
                // including onFail, give callers an empty list.
                val result: JsonArray? = if (responsebody?.isSuccess == true) responsebody.data else null
                if (result != null) {
                    DataFormatter.shownIds
                    val jsonList = DataFormatter.run { result.toJsonArray() }
                    val dataList = mutableListOf<DetailData>()
                    // Entries for which DetailData.fromJson returns null are skipped, and an empty
                    // array yields an empty list.
                    for (i in 0 until jsonList.length()) {
                        // getJSONObject throws JSONException for an element that is not an object,
                        // which leaves this method before callback is called.
                        DetailData.fromJson(jsonList.getJSONObject(i))?.let {
                            dataList.add(it)
                        }
                    }
                    callback(dataList)
                } else callback(emptyList())
            }

            override fun onFail(e: Exception?) {
                callback(emptyList())
            }

        })
    }
}
