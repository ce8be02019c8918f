/*
 * Fetches the ad limit configuration on an IO coroutine and hands it to
 * AdLimitAction.updateLimitConfig, which stores it for shouldBlockAd. Any network or parsing
 * failure is caught and dropped, so the values stored earlier stay in place.
 */
package com.Tordavan.Engraacity.ads.limit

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

object AdLimitFetcher {
    /**
     * 拉取广告限制配置并保存到本地
     */
    @JvmStatic
    fun fetchAdLimit() {
        CoroutineScope(Dispatchers.IO).launch {
            val http = RxHttp.get(BaseSDK.limitUrl)
            http.setOkClient(HttpFactory.createClient(1))
            val request = http.toAwait<BaseResponse<Any>>()
            runCatching {
                request.await()
            }.onSuccess { res ->
                runCatching {
                    // res.data is serialised to JSON with Gson and reparsed as a JSONObject so
                    // AdLimitResponse.fromJson can read it.
                    val jsonObj = JSONObject(GsonUtils.toJson(res.data))
                    val info = AdLimitResponse.fromJson(jsonObj)
                    // The two times are multiplied by 1000, so a wrongLimitTime of 1800 becomes
                    // the 1800000 ms that shouldBlockAd compares with clock differences. adSwitch
                    // counts as on only when it is exactly 1.
                    AdLimitAction.updateLimitConfig(
                        info.adSwitch == 1,
                        info.wrongLimitTime * 1000L,
                        info.wrongClickMillion * 1000L,
                        info.wrongClickCount,
                        info.limitConfig,
                        info.wrongCcClose,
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
