package com.Norviren

import com.google.gson.JsonArray
import app.news.base.KvUtils
import com.hjq.http.listener.OnHttpListener

class HomeItemsListener(private val onResult: (List<HomeItem>?) -> Unit) : OnHttpListener<NewsApiResponse<JsonArray>> {
    override fun onFail(e: Exception?) {
        onResult(null)
    }

    override fun onSucceed(result: NewsApiResponse<JsonArray>?) {
        // A null, unsuccessful or data-less result gives onResult null, as a failure does.
        result?.takeIf { it.isSuccess }?.data?.let { data ->
            val jsonArray = DataFormatter.run { data.toJsonArray() }
            val list = mutableListOf<HomeItem>()
            for (i in 0 until jsonArray.length()) {
                // Entries that fromJson rejects are dropped rather than failing the list.
                HomeItem.fromJson(jsonArray.getJSONObject(i))?.let { list.add(it) }
            }
            // The first id is stored only when at least one item parsed.
            if (list.isNotEmpty()) {
                // Remember the id of the first home item
                KvUtils.putValue(list.first().id, "HOME_F_ID")
            }
            onResult(list)
        } ?: onResult(null)
    }

}
