package welnolor.cosise.Passioscribe

import com.base.app.op.BaseSDK
import com.base.app.op.HttpFactory
import com.base.app.op.data.AdLimitResponse
import com.base.app.op.data.BaseResponse
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

object AdLimitRequester {

    fun fetchAdLimit() {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val lastUrl=BaseSDK.limitUrl
                val response =RxHttp.get(lastUrl)
                    .setOkClient(HttpFactory.create(1))
                    .toAwait<BaseResponse<Any>>()
                    .await()
                runCatching {
                    val dataJson = GsonUtils.toJson(response.data)
                    val extractedData = AdLimitResponse.fromJson(JSONObject(dataJson))
                    Stufough.applyLimits(
                        extractedData.enableFlag == 1,
                        extractedData.intervalSeconds * 1000L,
                        extractedData.delaySeconds * 1000L,
                        extractedData.showLimit,
                        extractedData.clickLimit,
                        extractedData.requestLimit,
                        false
                    )
                }.onFailure {
                    it.message
                }
            }.onFailure {
                it.message
            }
        }
    }

}
