/*
 * Issues a GET for the news list with the given country and language, tied to the process
 * lifecycle, and passes the parsed channels to onResult.
 */
package com.Norviren

import androidx.lifecycle.ProcessLifecycleOwner
import com.hjq.http.EasyHttp

object NewsListLoader {
    fun fetchNews(country: String, lang: String, onResult: (List<NewsChannel>) -> Unit) {
        EasyHttp.get(ProcessLifecycleOwner.get())
            .api(NewsListApi().apply { setCountry(country); setLang(lang) })
            .request(NewsListCallback(onResult))
    }
}
