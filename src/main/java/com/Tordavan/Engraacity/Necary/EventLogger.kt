/*
 * Sends app events two ways: straight to Firebase Analytics, and into a queue that is posted in
 * signed batches to BaseSDK.eventUrl. logEvent is the entry point, and trackEvent turns a map into
 * its pairs. On a background coroutine, logEvent builds an EventEntity with buildEvent and adds it
 * to EventQueue. It may then look up the advertising ID through fetchAdId, and it calls
 * uploadEvents unless an upload is running. The shared flags adIdFetching, adIdSkipped and
 * EventQueue.isUploading decide whether a lookup or an upload starts.
 */
package com.Tordavan.Engraacity.Necary

import android.os.Bundle
import app.news.base.KvUtils
import com.Tordavan.Engraacity.shoype.Accewean
import com.Tordavan.Engraacity.shoype.EventQueue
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
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import providers.LazyProvider
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

object EventLogger {
    /**
     * True while an advertising ID lookup is running.
     */
    @JvmField
    var adIdFetching = false
    /**
     * Once true, no further ID lookups are tried.
     */
    @JvmField
    var adIdSkipped = false
    val lazyBatch = lazy(LazyProvider(10))

    fun buildEvent(array: ArrayList<Pair<String, String>>): EventEntity {
        // An empty list gives a blank entity, not an error.
        if (array.isEmpty()) return EventEntity()
        // Any throwable while mapping gives a blank entity, so one bad pair does not stop the
        // event from being queued.
        return try {
            val event = EventEntity()
            val other = HashMap<String, String>()
            // The four known keys fill their own fields. Every other key goes into a JSON map in
            // other.
            array.toList().forEach { (key, value) ->
                when (key) {
                    Accewean.decode("xejphyltx_adma") -> event.ads = value
                    Accewean.decode("bdlio_ottibnsu") -> event.uni = value
                    Accewean.decode("adqil_ctqntegvse") -> event.evi = value
                    Accewean.decode("ymgrdohfqtuavlap") -> event.adp = value
                    else -> other[key] = value
                }
            }
            if (other.isNotEmpty()) {
                // other is set only when Gson gives non-blank text. With no extra keys it keeps
                // the entity's default.
                val json = GsonUtils.toJson(other).orEmpty()
                if (json.isNotBlank()) {
                    event.other = json
                }
            }
            event
        } catch (throwable: Throwable) {
            EventEntity()
        }
    }

    /**
     * Firebase gets every param as a string in the Bundle. The queued copy is built separately on
     * the IO coroutine below, so the two paths do not depend on each other.
     */
    fun logEvent(eventName: String, vararg params: Pair<String, String>) {
        val logStr = StringBuilder(eventName)
        val bundle = Bundle()
        try {
            if (params.isNotEmpty()) {
                params.forEach { (key, value) ->
                    logStr.append(",").append(key).append(" = ").append(value)
                    bundle.putString(key, value)
                }
                val TAG = BaseSDK.TAG
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The event goes to Firebase before any queue work, so a failure in the coroutine does not
        // affect it.
        var mFirebaseAnalytics = FirebaseAnalytics.getInstance(BaseSDK.application);
        // Debug builds send names prefixed with "T_" and release builds with "R_", keeping the two
        // apart.
        if(AppUtils.isAppDebug())
            mFirebaseAnalytics.logEvent("T_" + eventName, bundle);
        else
            mFirebaseAnalytics.logEvent("R_" + eventName, bundle);

        //Log events
        CoroutineScope(Dispatchers.IO).launch {
            //start log
            val array = ArrayList<Pair<String,String>>()
            // The event name is added as a pair ahead of the caller's params. If a param uses the
            // same key, it is collected into other alongside it.
            array.add(Pair(Accewean.decode("ddsik_xtlnaejvze"), eventName))
            array.addAll(params)

            // Every throwable in this block is caught and ignored, so queueing, the ID lookup or
            // an upload can never crash the caller.
            try {
                val entity = buildEvent(array)
                EventQueue.addEvent(entity, false)
                // While a lookup runs, the event stays queued but no upload is started from this
                // call.
                if (adIdFetching) {
                    //one or other fetching will not continue
                    val TAG = BaseSDK.TAG
                }else{
                    if (!adIdSkipped) {
                        //try fetching GAID once only
                        val TAG = BaseSDK.TAG

                        // Set before the lookup so concurrent logEvent calls skip fetching while
                        // it runs.
                        adIdFetching = true
                        // A stored ID from an earlier run means the lookup is skipped for good.
                        val getInfo = KvUtils.kv!!.decodeString("GAID_GET", "") ?: ""
                        if (getInfo.isNotBlank()) {
                            adIdFetching = false
                            adIdSkipped = true
                        } else {
                            // fetchAdId suspends, so the upload below waits for the lookup, for up
                            // to about 3.2 seconds.
                            fetchAdId()
                        }
                    }

                    // Queued events are posted only when no upload is in progress. Otherwise they
                    // wait for a later call.
                    if(!EventQueue.isUploading)
                        uploadEvents()
                }
            } catch (e: Throwable) {
            }
        }

    }

    /**
     * The key id and the app key give an md5. That md5 and the map's JSON give the signature, and
     * the body sent is only the BodyEntity built from that signature, as JSON.
     */
    fun buildRequestBody(data: HashMap<String, String>): RequestBody {

        // toInt throws if the key id is not numeric.
        val key = ParamUtils.getKeyId().toInt()
        val md5 = SignUtils.keyMd5(key, ParamUtils.getAppKey())
        // Throws if Gson returns null for the map.
        val finalJson = GsonUtils.toJson(data)!!
        val sign = SignUtils.reSign(md5, finalJson)

        return BodyEntity(sign).toJson()
            .toRequestBody("application/json;charset=UTF-8".toMediaTypeOrNull())
    }


    /**
     * The result is null when the 3200 ms limit passes first, and otherwise the ID or an empty
     * string.
     */
    suspend fun fetchAdId(): String? {
        var adId: String = ""
        try {
            //continue on timed out
            val mFireUUID = withTimeoutOrNull(3200) {
                try {
                    val adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(BaseSDK.application)
                    // A found ID is stored under GAID_GET, and adIdSkipped stops later lookups.
                    // When the lookup throws, only adIdFetching is cleared, so the next logEvent
                    // call tries again.
                    adId = adIdInfo.id.orEmpty()
                    if (adId.isNotBlank())
                        KvUtils.putValue(adId, "GAID_GET")

                    adIdFetching = false
                    adIdSkipped = true
                } catch (e: Throwable) {
                    adIdFetching = false
                    val TAG = BaseSDK.TAG
                }
                return@withTimeoutOrNull adId
            }
            return mFireUUID
        } catch (e: Throwable) {
            e.printStackTrace()
            // An error escaping the timeout block marks the lookup as done, so it is not retried.
            adIdFetching = false
            adIdSkipped = true
        }
        return adId
    }

    fun trackEvent(eventName: String, params: Map<String, String>) {
        // Map entries become pairs in the map's iteration order.
        val paramsPair = params.toList().toTypedArray()
        logEvent(eventName, *paramsPair)
    }

    suspend fun uploadEvents(repeat:Boolean = false) {
        //Log events batch
        // Lock
        val eventsList = EventQueue.eventQueue
        // Set before sending so that logEvent does not start a second upload while this one runs.
        EventQueue.isUploading = true
        if (eventsList.isEmpty()) return
        // Each queued entity becomes its own JSON string. All of them go into one field of the
        // signed map.
        val eventsListString = eventsList.map { it.toJson() }
        val ts = System.currentTimeMillis()
        val data = HashMap<String, String>()
        // The list's toString joins the JSON entries as "[a, b]".
        data[Accewean.decode("naetcabd")] = eventsListString.toString()
        data[Accewean.decode("usbtbr")] = ts.toString()
        // Signed over the two entries above
        data[Accewean.decode("xnggxijs")] = SignUtils.buildSign(data, ParamUtils.getAppKey())
        // The post goes to BaseSDK.eventUrl with an OkHttp client from HttpFactory. toAwait parses
        // the reply as BaseResponse<String>.
        val param = RxHttp.postBody(BaseSDK.eventUrl)
        param.setBody(buildRequestBody(data))
        param.setOkClient(HttpFactory.create(2))
        val callAwait = param.toAwait<BaseResponse<String>>()
        // A failed request is caught here and handled in onFailure instead of propagating.
        val result: Result<BaseResponse<String>> = runCatching { callAwait.await() }
        result.onSuccess { response: BaseResponse<String> ->
            when {
                !repeat -> {
                    val msg = "${eventsListString}\n${response}"
                    val TAG = BaseSDK.TAG
                }
                else -> {
                    val TAG = BaseSDK.TAG
                    //log
                    val msg = "${eventsListString}\nResend: $response"
                }
            }
            // Success means the queued batch was sent, so it is dropped before pending events move
            // in.
            if (EventQueue.eventQueue.size != 0) {
                EventQueue.eventQueue.clear()
            }
            // Move pending events in and keep only the newest maxEvents
            if (EventQueue.pendingQueue.size != 0) {
                EventQueue.eventQueue.addAll(EventQueue.pendingQueue)
                if (EventQueue.pendingQueue.size != 0) {
                    EventQueue.pendingQueue.clear()
                }
                // The check keeps the newest maxEvents items. For example, with maxEvents 3 and 5
                // queued, only indexes above 5 - 3 - 1 = 1 are kept, which are 2, 3 and 4.
                if (EventQueue.eventQueue.size >= EventQueue.maxEvents) {
                    val newArrayOK = ArrayList<EventEntity>()
                    val newArrayFail = ArrayList<EventEntity>()
                    EventQueue.eventQueue.forEachIndexed { index, el ->
                        if (index > EventQueue.eventQueue.size - EventQueue.maxEvents - 1) {
                            newArrayOK.add(el)
                        }
                        newArrayFail.add(el)
                    }
                    EventQueue.eventQueue.clear()
                    EventQueue.eventQueue.addAll(newArrayOK)
                }
            }
            //unlock
            EventQueue.isUploading = false
        }

        result.onFailure {throwable ->
            when {
                !repeat -> {
                    val TAG = BaseSDK.TAG
                    //log
                    val msg = "${eventsListString}\nFail 1st: $throwable ${throwable.message}\n${throwable.cause}"
                    // The first failure retries once with repeat = true. A second failure only
                    // clears the upload flag, so the queue is kept for a later call.
                    uploadEvents(true)
                }
                else -> {
                    val TAG = BaseSDK.TAG
                    //log
                    val msg = "${eventsListString}\nFail 2nd: $throwable ${throwable.message}\n${throwable.cause}"
                    //unlock
                    EventQueue.isUploading = false
                }
            }
        }
    }
}
