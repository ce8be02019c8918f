/*
 * Fetches one page of category news through LatestNewsLoader and sends the result to the caller's
 * callbacks or to newsLiveData observers. The country and language stored under KEY_NEWS_COUNTRY
 * and KEY_NEWS_LANGUAGE choose the region of each request. A refresh result goes to both onRefresh
 * and the LiveData, but a load-more result goes only to onLoadMore, so newsLiveData observers only
 * ever see first pages.
 */
package welnolor.Solupple.texteigh

import androidx.lifecycle.MutableLiveData
import com.zaldafen.news.op.view.DetailData
import app.news.base.KvUtils
import com.Norviren.LatestNewsLoader
import com.Norviren.LatestNewsApi

/**
 * ViewModel：负责拉取新闻，并用 LiveData 通知 UI
 */
class CategoryNewsViewModel : BaseViewModel() {

    /** 用于通知 UI 新闻数据变更 */
    val newsLiveData = MutableLiveData<Any>()

    /**
     * A non-null toId marks a load-more page, so only onLoadMore gets the data and newsLiveData
     * stays unchanged. Otherwise it is a refresh.
     */
    fun requestNews(
        fromId: Int? = null,
        toId: Int? = null,
        category: String,
        
        onRefresh: (List<DetailData>) -> Unit = { },
        onLoadMore: (List<DetailData>) -> Unit = { }
        
    ) {
   
        // Pages hold 20 items; country and language default to us and en.
        val param = LatestNewsApi.LatestApiParam(
            fromId,
            toId,
            20,
            category,
            KvUtils.getString("KEY_NEWS_COUNTRY","us") ?: "us",
            KvUtils.getString("KEY_NEWS_LANGUAGE","en") ?: "en"
        )
        // Only toId decides the branch; a call with fromId set and toId null is still handled as a
        // refresh.
        LatestNewsLoader.fetchNewsList(param) { data ->
            if (toId != null) {
                onLoadMore.invoke(data)
            } else {
                onRefresh.invoke(data)
                // postValue can be called from any thread.
                newsLiveData.postValue(data)
            }
        }

    }
}
