/*
 * Hands out OkHttp clients cached by timeout kind.
 */
package com.base.app.op

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** The HTTP clients of the ad and analytics module. */
object HttpFactory {
    /**
     * Holds one client per kind, so later calls with the same kind share its connection pool.
     */
    private val clients = HashMap<Int, OkHttpClient>()

    /** A client whose timeouts are `kind` times ten seconds. */
    fun create(kind: Int): OkHttpClient = clients.getOrPut(kind) {
        OkHttpClient.Builder().connectTimeout(kind * 10L, TimeUnit.SECONDS).readTimeout(kind * 10L, TimeUnit.SECONDS).build()
    }
}
