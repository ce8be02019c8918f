/*
 * Loads one page of 20 news items for a category, using the stored country and language
 * (defaulting to "us" and "en"), through LatestNewsLoader. A result goes into newsLiveData only
 * for a first-page load with neither id set. The callbacks separate refresh from load more by
 * whether maxId is present.
 */
package com.Norviren

import callback.RefreshCallback
import androidx.lifecycle.MutableLiveData
import app.news.base.KvUtils
import com.zaldafen.news.op.view.DetailData

class NewsListViewModel : BaseViewModel() {

    // 新闻列表数据
    val newsLiveData = MutableLiveData<List<DetailData>>()

    fun loadNews(
        minId: Int? = null,
        maxId: Int? = null,
        category:String,
        onRefresh: RefreshCallback = RefreshCallback { },
        onLoadMore: LoadMoreCallback = LoadMoreCallback { }

    ) {

        val country =
            KvUtils.getString("KEY_NEWS_COUNTRY", "us") ?: "us"
        val language =
            KvUtils.getString("KEY_NEWS_LANGUAGE", "en") ?: "en"

        val params = LatestNewsApi.LatestApiParam(
            minId,
            maxId,
            20,
            category,
            country,
            language
        )

        // 首页交给列表显示；没有 maxId 时为刷新，否则为加载更多
        LatestNewsLoader.fetchNewsList(params) { list ->
            if (minId == null && maxId == null) newsLiveData.postValue(list)
            // For example, maxId 120 calls onLoadMore. minId 5 with no maxId calls onRefresh but
            // leaves newsLiveData unchanged.
            if (maxId == null) onRefresh.onRefresh(list) else onLoadMore.onLoadMore(list)
        }

    }
}
