/*
 * Keeps the top-news list in key-value storage as JSON and tracks which stories were shown.
 * fetchNews reads the saved country and language, builds a TopListApiParam and passes it to
 * Isoise.fetchTopList. saveNewsList replaces the stored list and mergeNewsList appends to it with
 * a size cap. Both dedupe by id and record the lowest and highest id under FIRST_ID and LATEST_ID.
 * pickUnshownNews checks stories against a stored list of shown ids, and currentDetail holds the
 * story now open.
 */
package com.Norviren

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.view.DetailData
import com.bumptech.glide.Glide
import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeoutOrNull

object TopNewsCache {

    // 当前新闻详情
    var currentDetail: DetailData? = null

    /**
     * ✅ 拉取新闻列表
     */
    fun fetchNews(
        minId: Int?,
        maxId: Int?,
        call: () -> Unit
    ) {
        // A missing stored value falls back to "us" and "en", and so does a null one, through the
        // elvis.
        val country =
            Indicacable.getString("KEY_NEWS_COUNTRY", "us") ?: "us"
        val language =
            Indicacable.getString("KEY_NEWS_LANGUAGE", "en") ?: "en"

        val param = TopListApiParam(minId, maxId, country, language, "top")

        // The callback runs only when the listener reports the latest page loaded. Nothing here
        // calls it on failure.
        Isoise.fetchTopList(
            false,
            param,
            object : Wallowdsnodeer {
                override fun onLatestLoaded() {
                    call.invoke()
                }
            }
        )
    }

    /**
     * 取最小 id
     */
    private fun minId(list: List<DetailData>): Int {
        // The first item seeds min, then each smaller id replaces it. For ids [5, 2, 9] the result
        // is 2, and an empty list gives -1.
        var min: Int? = null
        for (i in list) {
            if (min == null) {  min =  i.id }
            val id =  i.id
            if (min > id) min = id
        }
        return min ?: -1
    }

    /**
     * 取最大 id
     */
    internal fun maxId(list: List<DetailData>): Int {
        // Mirrors minId. For ids [5, 2, 9] the result is 9, and an empty list gives -1.
        var max: Int? = null

        for (i in list) {
            if (max == null) max =  i.id

            val id = i.id
            if (max < id) max = id
        }

        return max ?: -1
    }


    suspend fun loadBitmapWithTimeout(path: String?): Bitmap? {
        // Returns null when the app context is unset, the path is null or empty, or the load
        // throws. It also returns null when the 3000 ms limit passes first.
        return withTimeoutOrNull(3000L) {
            val context = NewsSdk.app ?: return@withTimeoutOrNull null
            try {
                path?.takeIf { it.isNotEmpty() }?.let {
                    // The blocking get runs interruptibly, so the timeout can stop it.
                    runInterruptible(Dispatchers.IO) {
                        Glide.with(context)
                            .asBitmap()
                            .load(it)
                            .centerCrop()
                            .submit()
                            .get()
                    }
                }
            } catch (e: Exception) {
                null
            }
        }
    }



    fun getCachedNewsList(isEmpty: Boolean): MutableList<DetailData> {

        // 1️⃣ 从缓存读出 JSON
        val json = Indicacable.getString("CACHE_NEWS_LIST", "")

        val type = TypeToken.getParameterized(
            List::class.java,
            DetailData::class.java
        ).type

        // Gson parses the stored JSON as a list of DetailData. When it yields null the caller gets
        // a new empty list, so callers never see null.
        val list = GsonUtils.getGson().fromJson<MutableList<DetailData>>(json, type) ?: ArrayList()

        if (!isEmpty) getCachedNewsList(true)


        return list
    }

    /**
     * Replaces the stored list with list. Dedupe keeps the first item seen for each id. The id
     * range is saved only when something is left, so an empty list leaves FIRST_ID and LATEST_ID
     * unchanged but stores an empty list.
     */
    fun saveNewsList(list: List<DetailData>) {

        // 1️⃣ 当前缓存（对象）
        val cache = getCachedNewsList(true)
            .toMutableList()

        // ✅ 直接覆盖
        cache.clear()
        cache.addAll(list)

        // 3️⃣ 按 id 去重
        val deduped = cache
            .distinctBy { it.id }
            .toMutableList()
        cache.clear()
        cache.addAll(deduped)
        if (deduped.isNotEmpty()) {
            val firstId = minId(cache)
            val latestId = maxId(cache)

            Indicacable.putValue(firstId, "FIRST_ID")
            Indicacable.putValue(latestId, "LATEST_ID")
        }
        val type = TypeToken.getParameterized(
            Set::class.java,
            DetailData::class.java
        ).type

        // 👉 对象再转回 JSON（MMKV 只存字符串）
        val json = GsonUtils.getGson().toJson(cache, type)
        Indicacable.putValue(json, "CACHE_NEWS_LIST")
    }

    /**
     * 把 [newList] 合并到缓存，合并后超过 18 条时只保留最后 20 条
     */
    fun mergeNewsList(newList: ArrayList<DetailData>, isEmpty: Boolean) {

        // 1️⃣ 当前缓存（对象）
        val cache = getCachedNewsList(true)
            .toMutableList()
        // ✅ 只保留后 20 条（尾部）
        if (cache.isNotEmpty() && cache.size + newList.size > 18) {

            cache.addAll(newList)

            cache.takeLast(20).also {
                cache.clear()
                cache.addAll(it)
            }

        } else { cache.addAll(newList)  }

        // 3️⃣ 按 id 去重
        val deduped = cache
            .distinctBy { it.id }
            .toMutableList()
        cache.clear()
        cache.addAll(deduped)
        if (cache.isNotEmpty()) {
            val firstId = minId(cache)
            val latestId = maxId(cache)

            Indicacable.putValue(firstId, "FIRST_ID")
            Indicacable.putValue(latestId, "LATEST_ID")
        }
        // This call has not saved yet, so the nested call merges newList into the same stored
        // cache and saves. This call's own save below then overwrites it.
        if (isEmpty) { mergeNewsList(newList, false) }
        val type = TypeToken.getParameterized(
            Set::class.java,
            DetailData::class.java
        ).type

        // 👉 对象再转回 JSON（MMKV 只存字符串）
        val json = GsonUtils.getGson().toJson(cache, type)
        Indicacable.putValue(json, "CACHE_NEWS_LIST")
    }

    /**
     * 选择未展示过的新闻（按 id 从大到小），全部展示过时返回 id 最大的一条
     */
    fun pickUnshownNews(list: List<DetailData>, refresh: Boolean): DetailData? {
            // Shown ids are stored as one string joined by "####". Parts that are not integers are
            // dropped by toIntOrNull.
            var IDs = Indicacable.getString("HAS_SHOWED_NEWS_ID_LIST", "")
            val count = if (IDs.isNullOrBlank()) {
            // 空列表
            emptyList<String>()
        } else if (IDs.contains("####")) {
            // 多个 id 以 #### 分隔
            IDs.split("####")
        } else {
            // 只有一个 id
            listOf(IDs)
        }.mapNotNull {
            it.toIntOrNull()
        }
        if (!refresh) pickUnshownNews(list, true)
        // Stories are tried from the highest id down. With shown ids 3 and 7 and a list with ids
        // 7, 5 and 3, the result is 5. An empty list ends at maxByOrNull and gives null.
        for (item in list.sortedByDescending{  it.id }) {
            if (item.id in count) continue  // 已展示过
            return item
        }
        // 全部展示过时取 id 最大的
        return  list.maxByOrNull { it.id  }
    }

}
