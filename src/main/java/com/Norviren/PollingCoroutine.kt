/*
 * Runs up to maxTimes rounds half an hour apart, each requesting a page of news for the given
 * country and language while the activity's scope is active, with items reaching onResult through
 * ItemsListListener.
 */
package com.Norviren

import androidx.activity.ComponentActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.hjq.http.EasyHttp

import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

// 轮询协程函数
suspend fun PollingCoroutine(
    activity: ComponentActivity,
    country: String,
    lang: String,
    maxTimes: Int,
    onResult: (List<HomeItem>?) -> Unit
) {
    var times = 0 // 计数器
    while (times < maxTimes) {
        // Skipped rounds still count, so zero or negative maxTimes requests nothing.
        times++

        if (activity.lifecycleScope.isActive) { // 如果页面处于活动状态
            try{
                EasyHttp.get(ProcessLifecycleOwner.get())
                    .api(PagedNewsApi().apply { setCountry(country);setLang(lang) })
                    .request(ItemsListListener(onResult))
            }catch (e:Throwable){
                // Only exceptions thrown while starting the request land here.
                onResult(null)
            }
        }

        // The wait follows the last round too.
        delay(1800000) // 等待半小时
    }
}
