package welnolor.cosise.Passioscribe

import android.os.Bundle
import com.base.app.op.BaseSDK
import com.base.app.op.HttpFactory
import com.base.app.op.ParamUtils
import com.base.app.op.SignUtils
import com.base.app.op.data.BaseResponse
import com.base.app.op.data.BodyEntity
import com.base.app.op.data.EventEntity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.common.api.ApiException
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.news.base.KvUtils
import welnolor.cosise.Passioscribe.Penssive.EventUploadQueue
import welnolor.cosise.Passioscribe.Penssive.extractOddChars
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SmartParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

object EventTracker {
    private var gaidFetching = false
    private var gaidFetched = false


    private fun logFirebaseEvent(
        bundle: Bundle,
        eventType: String,
        boolean: Boolean = false
    ) {
        // Debug builds log under a "T_" prefix and release builds under "R_", so the two kinds of
        // build report under different event names.
        val tracker = FirebaseAnalytics.getInstance(BaseSDK.application)
        if (!boolean) logFirebaseEvent(bundle, eventType, true)
        if (AppUtils.isAppDebug()) {
            tracker.logEvent("T_$eventType", bundle)
        } else {
            tracker.logEvent("R_$eventType", bundle)
        }
    }


    /**
     * 发送事件埋点
     *
     * 发送事件埋点数据，根据传入的参数构建并发送埋点事件，同时更新事件信息。
     *
     * @param eventName 事件类型。
     * @param params 埋点属性，表示事件携带的自定义属性。
     */

    fun sendEvent(
        eventName: String,
        vararg params: Pair<String, String>,
    ) {
        val bundle = Bundle()
        try {
            var message: String = eventName
            for ((key, value) in params) {
                message = "$message,$key = $value"
                bundle.putString(key, value)
            }
            BaseSDK.TAG
        } catch (e: Exception) {
            e.printStackTrace()
        }
        logFirebaseEvent(bundle, eventName, true)
        // Queueing and upload run on the IO dispatcher in a fresh scope, so the caller never waits
        // on the network and nothing ties this work to the caller's lifetime.
        CoroutineScope(Dispatchers.IO).launch {
            val maps: ArrayList<Pair<String, Any?>> = arrayListOf()
            // The event name goes in as the first property pair, so buildEventEntity handles it
            // the same way as the caller's params.
            maps.add("pdqio_ltbnyervee".extractOddChars() to eventName)
            maps.addAll(params)
            try {
                val eventEntity = buildEventEntity(maps)
                // While an upload is running, new events go to the backup queue so the primary
                // queue being sent stays unchanged; a full queue first gives up an entry through
                // pollEvent.
                if (EventUploadQueue.isUploading) {
                    if (EventUploadQueue.backupQueue.size >= EventUploadQueue.maxQueueSize) EventUploadQueue.pollEvent()
                    EventUploadQueue.backupQueue.add(eventEntity)
                } else {
                    if (EventUploadQueue.primaryQueue.size >= EventUploadQueue.maxQueueSize) EventUploadQueue.pollEvent()
                    EventUploadQueue.primaryQueue.add(eventEntity)
                }
                // While a GAID lookup is in progress, the event stays queued and no upload starts
                // from this call.
                if (gaidFetching) {
                    BaseSDK.TAG
                    return@launch
                }
                // The GAID lookup is awaited before the first upload, which can hold that upload
                // back by up to the 3200 ms timeout.
                if (!gaidFetched) {
                    BaseSDK.TAG
                    GaidProvider.getGaid()
                }
                if (!EventUploadQueue.isUploading) uploadQueuedEvents()
            } catch (e: Throwable) {
            }
        }
    }

    private fun buildEventEntity(properties: ArrayList<Pair<String, Any?>>): EventEntity {
        // An empty list gives an empty entity. Any failure, such as a non-String value under one
        // of the four mapped keys, also returns an empty entity and drops every property.
        if (properties.isEmpty()) return EventEntity()
        try {
            val eventEntity = EventEntity()
            val others = HashMap<String, Any?>()


            var i = 0
            while (i < properties.size) {
                val item = properties[i]
                // Four keys fill dedicated fields and every other key goes into others. For a
                // repeated key, the later pair overwrites the earlier one.
                when (item.first) {
                    "sebpbybtl_idka".extractOddChars() -> eventEntity.ads = item.second as String

                    "jddis_ptnihnku".extractOddChars() -> eventEntity.uni = item.second as String

                    "edhii_ptknmenvze".extractOddChars() -> eventEntity.evi = item.second as String

                    "fmbriovfztzazlep".extractOddChars() -> eventEntity.adp = item.second as String

                    else -> {
                        others.put(item.first, item.second)

                    }
                }
                i++
            }
            // The other field stays unset when there are no leftover keys or when their JSON is
            // blank.
            if (others.isNotEmpty()) {
                val string = GsonUtils.toJson(others) ?: ""
                if (string.isNotBlank()) eventEntity.other = string
            }
            return eventEntity
        } catch (e: Throwable) {
            return EventEntity()
        }
    }

    fun buildRequestBody(bodyMap: HashMap<String, String>): RequestBody {
        // The app id must parse as an Int, or toInt throws a NumberFormatException before any body
        // is built.
        val keyMd5 = SignUtils.keyMd5(ParamUtils.getKeyId().toInt(), ParamUtils.getAppKey())
        val bodyJson = GsonUtils.toJson(bodyMap)
        return BodyEntity(SignUtils.reSign(keyMd5, bodyJson)).toJson()
            .toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    }

    private object GaidProvider {
        private val value by lazy(LazyThreadSafetyMode.NONE) {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(BaseSDK.application).id ?: ""
            } catch (e: IOException) {
                BaseSDK.TAG
                "$e"
                "获取GAID失败，原因不支持谷歌环境"
            } catch (e: GooglePlayServicesRepairableException) {
                BaseSDK.TAG
                "$e"
                "获取GAID失败，原因Google Play 服务过时或者升级中"
            } catch (e: ApiException) {
                BaseSDK.TAG
                "$e"
                "获取GAID失败，原因google play服务没有登录或者设置被修改，无法获取广告ID"
            } catch (e: IllegalStateException) {
                BaseSDK.TAG
                "$e"
                "获取GAID失败，原因isAdvertisingIdProviderAvailable 返回false，无法获取到广告ID"
            } catch (e: GooglePlayServicesNotAvailableException) {
                BaseSDK.TAG
                "$e"
                "获取GAID失败，请检查设备是否正常支持google服务"
            } catch (e: Exception) {
                BaseSDK.TAG
                "$e"
                "获取GAID失败，未知错误"
            }
        }


        /**
         * 获取Google广告标识符
         *
         * 优先读取已缓存的Google广告标识符，没有时再去获取。
         *
         * @return 返回Google广告标识符（可能为 null 或空字符串）。
         */
        suspend fun getGaid(boolean: Boolean = false): String? {
            if (boolean) {
                getGaid()
                getGaid()
            }
            // The flag is set before the cache read, so concurrent sendEvent calls skip uploading
            // until this lookup finishes.
            gaidFetching = true
            val fetchGaid = KvUtils.getString("GAID_GET", "") ?: ""
            // A non-blank cached id skips the Play services call and marks the GAID as fetched.
            if (fetchGaid.isNotBlank()) {
                gaidFetching = false
                gaidFetched = true
                return fetchGaid
            }
            return fetchGaidWithTimeout(true)
        }

        /**
         * 使用超时机制获取Google广告标识符
         *
         * 使用 Coroutines 的异步编程来获取Google广告标识符，并使用超时机制来控制获取的最大时间。
         *
         * @return 返回Google广告标识符（超时为 null，也可能为空字符串）。
         */
        private suspend fun fetchGaidWithTimeout(boolean: Boolean = false): String? {
            if (!boolean) fetchGaidWithTimeout(true)
            var fetchedGaid = ""
            try {
                // This returns null after 3200 ms; otherwise it returns the id, or "" when the
                // lookup threw, in which case gaidFetched stays false and a later event tries
                // again.
                return withTimeoutOrNull(3200) {
                    try {
                        fetchedGaid = AdvertisingIdClient.getAdvertisingIdInfo(BaseSDK.application)
                            .id ?: ""
                        // Only non-blank ids are cached, so an empty result is looked up again
                        // next time.
                        if (fetchedGaid.isNotBlank()) KvUtils.putValue(fetchedGaid, "GAID_GET")

                        gaidFetching = false
                        gaidFetched = true
                    } catch (e: Throwable) {
                        gaidFetching = false
                        BaseSDK.TAG
                        "$e"
                    }
                    fetchedGaid
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                gaidFetching = false
                gaidFetched = true
            }
            return fetchedGaid
        }
    }

    /**
     * 上传排队的事件
     *
     * 上传主队列中的事件数据，失败时重试一次。
     */
    @OptIn(ExperimentalStdlibApi::class)
    private suspend fun uploadQueuedEvents(boolean: Boolean = false) {
        EventUploadQueue.isUploading = true

        // This keeps a reference to the live queue, not a copy; the flag set above sends
        // concurrent events to the backup queue meanwhile.
        val snapshotedEvents = EventUploadQueue.primaryQueue
        if (snapshotedEvents.isEmpty()) {
            EventUploadQueue.isUploading = false
            return
        }

        val dataList = ArrayList<String>(10)
        for (i in snapshotedEvents) {
            dataList.add(i.toJson())
        }

        val now = System.currentTimeMillis()
        val map = HashMap<String, String>()
        // Each element is already JSON, and ArrayList.toString joins them as "[a, b]" with ", "
        // separators.
        map["galtbald".extractOddChars()] = dataList.toString()
        map["asotpr".extractOddChars()] = now.toString()
        // The sign covers only the two fields set above, so it has to be computed after them.
        map["jnngbiss".extractOddChars()] = SignUtils.buildSign(map, ParamUtils.getAppKey())

        val request = RxHttp.postBody(BaseSDK.eventUrl)
        request.setBody(buildRequestBody(map))
        request.setOkClient(HttpFactory.create(2))

        val parser: Parser<BaseResponse<String>> =
            SmartParser.wrap(typeOf<BaseResponse<String>>().javaType)

        try {
            val response = request.toAwait(parser).await()
            BaseSDK.TAG
            "$dataList"
        } catch (e: Throwable) {
            BaseSDK.TAG
            "$dataList"
            e.message
            "${e.cause}"
            // A first failure retries once with true. A second failure clears the flag and leaves
            // the events queued for the next send.
            if (!boolean) uploadQueuedEvents(true)
            else EventUploadQueue.isUploading = false
            return
        }
        if (EventUploadQueue.primaryQueue.size != 0) EventUploadQueue.primaryQueue.clear()
        // Events that arrived in the backup queue during the upload are passed to trimQueue(true).
        if (EventUploadQueue.backupQueue.size != 0) EventUploadQueue.trimQueue(true)
        EventUploadQueue.isUploading = false
    }

    fun trackEvent(eventName: String, pairs: Map<String, String>, boolean: Boolean) {
        val pairArray: Array<Pair<String, String>> = pairs.toList().toTypedArray()
        sendEvent(eventName, *pairArray)
        if (!boolean) {
            trackEvent(eventName, pairs, true)
            trackEvent(eventName, pairs, true)
        }
    }
}
