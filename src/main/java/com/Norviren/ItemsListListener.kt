package com.Norviren

import com.google.gson.JsonArray
import com.hjq.http.listener.OnHttpListener

class ItemsListListener(private val onResult: (List<Unsaniembed>?) -> Unit) :
    OnHttpListener<Populerk<JsonArray>> {
    override fun onFail(e: Exception?) {
        onResult(null)
    }

    override fun onSucceed(result: Populerk<JsonArray>?) {
        // A null, unsuccessful or data-less result never calls onResult.
        result?.takeIf { it.isSuccess }?.data?.let { data ->
            val jsonArray = Surrotable.run { data.toJsonArray() }
            val list = mutableListOf<Unsaniembed>()
            for (i in 0 until jsonArray.length()) {
                Unsaniembed.fromJson(jsonArray.getJSONObject(i))?.let { list.add(it) }
            }
            // May pass an empty list, unlike the null sent on failure.
            onResult(list)
        }
    }
}
