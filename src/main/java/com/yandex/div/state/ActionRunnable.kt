/*
 * Holds one action number and four untyped slots, and when run, casts the slots and passes them to
 * the helper that number selects. Kind 5 does its work inline: it finds the transport backend for
 * a context on a DefaultScheduler, passes the event through it, queues a follow-up Task and
 * reports the outcome to a callback. Both constructors fill the same fields and differ only in
 * parameter order, and the first one types key as String.
 */
package com.yandex.div.state

import android.content.Context
import android.widget.ImageView
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.mobile.ads.impl.a20
import io.appmetrica.analytics.impl.A0
import io.appmetrica.analytics.impl.G0
import io.appmetrica.analytics.plugins.PluginErrorDetails
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import tasks.Task

class ActionRunnable: Runnable {

    val kind: Int

    /**
     * What each slot holds depends on kind, and run casts them without checking, so slots filled
     * for one kind but run under another throw ClassCastException.
     */
    val target: Any?
    val value: Any?
    val key: Any?
    val extra: Any?

    constructor(kind: Int, key: String?, target: Any?, value: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
        this.value = value
        this.key = key
        this.extra = extra
    }

    constructor(target: Any?, key: Any?, value: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.key = key
        this.value = value
        this.extra = extra
    }

    override fun run() {
        // Kinds 0 to 5 have their own branches, and every other number, including negatives, goes
        // to InMobiSdk.a.
        when (kind) {
            0-> DivStateCacheImpl.OpPpP(target as DivStateCacheImpl, key as String, value as String, extra as String)
            1-> a20.PPopO(target as Ref.ObjectRef<*>, value as a20, key as String, extra as DivImageDownloadCallback)
            2-> a20.PPopP(target as Ref.ObjectRef<*>, value as a20, key as String, extra as ImageView)
            3-> A0.a(target as A0, key as String, value as String, extra as String)
            4-> G0.a(target as G0, key as String, value as String, extra as PluginErrorDetails)
            5 -> {
                val scheduler = target as DefaultScheduler
                val context = key as TransportContext
                val callback = value as TransportScheduleCallback
                val event = extra as EventInternal
                val logger = DefaultScheduler.obUOO
                try {
                    val transport: TransportBackend? = scheduler.OpPpP[context.Ooooo()]
                    // An unregistered backend is reported to the callback as an
                    // IllegalArgumentException, and nothing is queued.
                    if (transport == null) {
                        val message = "Transport backend '" + context.Ooooo().toString() + "' is not registered"
                        logger.warning(message)
                        callback.PPopO(IllegalArgumentException(message))
                    } else {
                        val modified = transport.obUOU(event)
                        // The queued Task carries the event the backend returned, not the original
                        // one. The callback receives null only after queuing succeeds.
                        scheduler.PPopO.OpPpU(Task(7, scheduler, context, modified))
                        callback.PPopO(null)
                    }
                } catch (ex: Exception) {
                    val logger2 = DefaultScheduler.obUOO
                    logger2.warning("Error scheduling event " + ex.message)
                    callback.PPopO(ex)
                }
            }
            else -> InMobiSdk.a(target as Context, value as SdkInitializationListener, key as String, extra as JSONObject)
        }
    }
}
