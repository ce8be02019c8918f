/*
 * Reads the saved country and language, defaulting to "us" and "en", fetches the news list and
 * posts the result to newsLiveData, which is allowed from any thread.
 */
package com.Norviren

import androidx.lifecycle.MutableLiveData

class NewsViewModel : BaseViewModel() {

    val newsLiveData = MutableLiveData<List<NewsChannel>>()

    fun loadNews() {
        val country = NewsKV.getString("KEY_NEWS_COUNTRY", "us") ?: "us"
        val lang = NewsKV.getString("KEY_NEWS_LANGUAGE", "en") ?: "en"
        NewsListLoader.fetchNews(country, lang) { newsLiveData.postValue(it) }
    }
}
