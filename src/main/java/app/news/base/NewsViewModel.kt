/*
 * Loads news channels for the stored country and language and publishes them through newsLiveData.
 */
package app.news.base

import androidx.lifecycle.MutableLiveData

import com.Norviren.NewsChannel
import com.Norviren.BaseViewModel
import com.Norviren.NewsListLoader

class NewsViewModel : BaseViewModel() {

    val newsLiveData = MutableLiveData<List<NewsChannel>>()

    fun loadNews() {
        // The defaults apply when a key is missing; the elvis fallbacks below cover the null
        // returned when kv is null.
        val country = KvUtils.getString(
            KvUtils.KEY_NEWS_COUNTRY,"us")

        val lang = KvUtils.getString(
            KvUtils.KEY_NEWS_LANGUAGE,"en")

        NewsListLoader.fetchNews(
            country ?: "us",
            lang ?: "en",
            { newsData ->
                newsLiveData.postValue(newsData)
            }
        )
    }
}
