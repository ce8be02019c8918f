/*
 * Turns a successful HTTP response's JSON payload into DetailData and passes it to the callback.
 * Failed requests trigger nothing.
 */
package com.Norviren

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonObject
import com.hjq.http.listener.OnHttpListener
import com.zaldafen.news.op.view.DetailData
import org.json.JSONObject

/**
 * [OnHttpListener] 的实现
 *
 * 将成功返回的数据解析为 [DetailData] 后回调 [onResult]
 */
internal class DetailListener(
    private val onResult: (DetailData) -> Unit
) : OnHttpListener<NewsApiResponse<JsonObject>> {

    override fun onSucceed(result: NewsApiResponse<JsonObject>?) {
        // The Gson JsonObject is written back to text because DetailData.fromJson takes an
        // org.json JSONObject; `?: return` exits onSucceed itself.
        result?.takeIf { it.isSuccess }
            ?.data
            ?.also {
                // 仅当返回成功且数据能解析成功时才回调
                onResult(DetailData.fromJson(JSONObject(GsonUtils.toJson(it))) ?: return)
            }
    }

    override fun onFail(e: Exception?) {}


}
