/*
 * Turns a successful NewsApiResponse JSON array into HomeItem objects for onResult, or reports
 * null when the request fails.
 */
package com.Norviren

import com.google.gson.JsonArray
import com.hjq.http.listener.OnHttpListener

class ItemsListListener(private val onResult: (List<HomeItem>?) -> Unit) :
    OnHttpListener<NewsApiResponse<JsonArray>> {
    override fun onFail(e: Exception?) {
        onResult(null)
    }

    override fun onSucceed(result: NewsApiResponse<JsonArray>?) {
        // A null, unsuccessful or data-less result never calls onResult.
        result?.takeIf { it.isSuccess }?.data?.let { data ->
            val jsonArray = DataFormatter.run { data.toJsonArray() }
            val list = mutableListOf<HomeItem>()
            for (i in 0 until jsonArray.length()) {
                // Entries that fromJson rejects are dropped, so the list may be empty.
                HomeItem.fromJson(jsonArray.getJSONObject(i))?.let { list.add(it) }
            }
            onResult(list)
        }
    }
}
