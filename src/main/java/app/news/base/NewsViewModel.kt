package app.news.base

import androidx.lifecycle.MutableLiveData

import app.news.base.data.NewsRepository

class NewsViewModel : BaseViewModel() {

    val newsLiveData = MutableLiveData<Any>()

    fun loadNews() {
        val country = KvUtils.getString(
            KvUtils.KEY_NEWS_COUNTRY,"us")

        val lang = KvUtils.getString(
            KvUtils.KEY_NEWS_LANGUAGE,"en")

        // Falls back to "us" and "en" when nothing is read; postValue lets the callback run off
        // the main thread.
        NewsRepository.fetch(
            country ?: "us",
            lang ?: "en",
            { newsData ->
                newsLiveData.postValue(newsData)
            }
        )
    }
}
