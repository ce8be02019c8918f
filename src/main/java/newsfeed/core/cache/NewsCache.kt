/*
 * Keeps a news cache as one Gson-serialized list in NewsPrefs under "CACHE_NEWS_LIST", together
 * with its smallest and largest newId. addNewsToCache appends to the list with a size cap, and
 * saveNewsList replaces it; both drop repeated newIds before writing back. selectUnseenNews picks
 * an item that is missing from the shown-ids history, fetchNews starts a network load, and
 * loadBitmapWithTimeout fetches an image through Glide.
 */
package newsfeed.core.cache

import android.graphics.Bitmap
import com.blankj.utilcode.util.GsonUtils
import com.taltador.yipro.weather.view.activity.privacy.ResultCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.gson.reflect.TypeToken
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.view.DetailData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull
import newsfeed.core.cache.remote.NewsFetcher
import newsfeed.core.cache.request.NewsRequest

object NewsCache {

    var cachedDetail: DetailData? = null

    //通过key读取缓存的新闻列表，用Gson解析
    fun loadNews(): MutableList<DetailData> {
        val list = GsonUtils.getGson().fromJson<MutableList<DetailData>>(
            NewsPrefs.getString("CACHE_NEWS_LIST", ""),
            TypeToken.getParameterized(List::class.java, DetailData::class.java).type
        )
        // Gson yields null when nothing is stored, so an empty list is returned instead.
        return list ?: arrayListOf()
    }

    suspend fun loadBitmapWithTimeout(imageUrl: String?): Bitmap? {
        // Returns null after 3000 ms, when NewsSdk.app is null, when the URL is null or empty, or
        // when Glide throws.
        return withTimeoutOrNull(3000) {
            val app = NewsSdk.app ?: return@withTimeoutOrNull null
            try {
                if (imageUrl.isNullOrEmpty()) {
                    return@withTimeoutOrNull null
                }
                // The blocking get runs interruptibly, so the timeout can stop it.
                runInterruptible(Dispatchers.IO) {
                    Glide.get(app).requestManagerRetriever.get(app).asBitmap().load(imageUrl)
                        .transform(CenterCrop()).submit().get()
                }
            } catch (e: Exception) {
                null
            }
        }
    }

    //拉取新闻数据
    fun fetchNews(
        page: Int?,
        pageSize: Int?,
        call: () -> Unit,
    ) {
        val country = NewsPrefs.getString("KEY_NEWS_COUNTRY", "us") ?: "us"
        val language = NewsPrefs.getString("KEY_NEWS_LANGUAGE", "en") ?: "en"
        val category = "top"
        val request = NewsRequest(
            page = page,
            pageSize = pageSize,
            country = country,
            language = language,
            category = category,
        )
        // isLoadMore is fixed to false, so this path never requests an additional page.
        NewsFetcher.fetch(isLoadMore = false, request = request, onComplete = ResultCallback(3, call))
    }


    /**
     *
     * 在加载后，检查收到新闻之后，根据缓存数据的情况处理缓存数据
     */
    fun addNewsToCache(list: ArrayList<DetailData>) {

        val localNews = loadNews()
        //超过18条时最多只保留最后20条数据

        if (localNews.isNotEmpty()) {
            // Trimming happens only when the cache was non-empty and the combined count exceeds
            // 18. For example, 15 cached plus 10 new gives 25, and the last 20 are kept, so the 5
            // oldest cached items are dropped. An empty cache takes the whole list untrimmed.
            if (localNews.size + list.size > 18) {
                localNews.addAll(list)
                localNews.takeLast(20).toMutableList().also {
                    localNews.clear()
                    localNews.addAll(it)
                }
            } else {
                localNews.addAll(list)
            }
        } else {
            localNews.addAll(list)
        }

        //根据newId去重
        val resultList = localNews.distinctBy
        {
            it.newId
        }
        // distinctBy kept the first item for each newId, so an older cached entry wins over a
        // newly fetched duplicate, and the result can drop below 20.
        localNews.clear()
        localNews.addAll(resultList)
        // 更新
        if (localNews.isNotEmpty()) {
            // NewsPrefs.putInt takes the value first and the key second.
            NewsPrefs.putInt(minId(localNews), "FIRST_ID")
            NewsPrefs.putInt(maxId(localNews), "LATEST_ID")
        }

        val localData =
            GsonUtils.getGson().toJson(
                localNews,
                TypeToken.getParameterized(Set::class.java, DetailData::class.java).type
            )
        NewsPrefs.putString(localData, "CACHE_NEWS_LIST")
    }


    fun saveNewsList(list: List<DetailData>) {
        // 添加到缓存

        val localNews = loadNews()
        // The loaded items are discarded at once, so the stored cache becomes exactly the given
        // list minus repeated newIds, with no size cap.
        localNews.clear()
        localNews.addAll(list)
        //根据newId去重
        val resultList = localNews.distinctBy
        {
            it.newId
        }


        localNews.clear()
        localNews.addAll(resultList)
        if (!localNews.isNullOrEmpty()) {
            NewsPrefs.putInt(minId(localNews), "FIRST_ID")
            NewsPrefs.putInt(maxId(localNews), "LATEST_ID")
        }

        val localData =
            GsonUtils.getGson().toJson(
                localNews,
                TypeToken.getParameterized(Set::class.java, DetailData::class.java).type
            )
        NewsPrefs.putString(localData, "CACHE_NEWS_LIST")
    }

    fun minId(newsList: List<DetailData>): Int {
        // -1 stands for an empty list. The callers here write these ids only when the list is
        // non-empty.
        return newsList.minOfOrNull { it.newId } ?: -1
    }


    fun maxId(newsList: List<DetailData>): Int {
        return newsList.maxOfOrNull { it.newId } ?: -1
    }


    /**
     * 按 newId 从大到小排序
     * 轮询取 newId
     * 如果已经展示的 newId 列表中不存在该 newId , 就作为本次展示的 newId
     * 否则继续轮询
     * 如果轮询到结束也没有找到，则取 newId 最大的一个作为本次展示的 newId
     */
    fun selectUnseenNews(cacheList: List<DetailData>): DetailData? {
        // The history is a string of ids joined by "####". Entries that are not integers are
        // skipped by toIntOrNull below.
        val hasShowedNewId = NewsPrefs.getString("HAS_SHOWED_NEWS_ID_LIST", "")
        val newsIds = if (hasShowedNewId.isNullOrBlank()) {
            arrayListOf<String>()
        } else if (hasShowedNewId.contains("####")) {
            hasShowedNewId.split("####").toList()
        } else {
            listOf(hasShowedNewId)
        }

        val newsIdList = arrayListOf<Int>()
        newsIds.forEach {
            it.toIntOrNull()?.let {
                newsIdList.add(it)
            }
        }

        var selectedNews: DetailData? = null
        // The walk goes from the largest newId down, and the first id missing from the history is
        // returned at once. For example, ids 5, 9 and 7 with history "9####7" yield 5.
        cacheList.sortedByDescending {
            it.newId
        }.forEach {
            if (it.newId !in newsIdList) {
                selectedNews = it
                return selectedNews
            }
        }
        // This line is reached only when every item was already shown or the list is empty. It
        // returns the item with the largest newId, which is 9 in the example above if all ids were
        // shown, or null for an empty list.
        return cacheList.maxByOrNull {
            it.newId
        }
    }
}
