/*
 * Starts a top-list GET tied to the process lifecycle, copying the given parameters into a new
 * TopListApi and sending the response to TopListCallback, which calls back in here with retry true
 * for its fallback attempt.
 */
package com.Norviren

import androidx.lifecycle.ProcessLifecycleOwner
import com.hjq.http.EasyHttp
import com.zaldafen.news.op.view.DetailData

object TopListLoader {

    fun fetchTopList(
        retry: Boolean,
        topListApiParam: TopListApiParam,
        call: (List<DetailData>) -> Unit
    ) {
        EasyHttp.get(ProcessLifecycleOwner.get())
            .api(TopListApi().apply {
                applyParam(topListApiParam)
            })
            .request(
                TopListCallback(
                    retry, topListApiParam, call
                )
            )
    }
}
