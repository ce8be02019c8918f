package server

import com.Norviren.NewsApiPath
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.io.File

/**
 * Replacement for the news server: channels, a category's latest news by first or last id, the top list,
 * a news detail and the home items, answered from a data file of news (stubs/data/news.json): `channels`
 * keyed by "country_language", and `news`, each with its country, lang and category.
 */
class NewsServer(data: File, appId: String, appKey: String) : ProtocolServer(appId, appKey) {
    private val data = gson.fromJson(data.readText(), JsonObject::class.java)

    override fun answer(path: String, query: Map<String, String>, body: String): Any? {
        val country = query["country"] ?: "us"
        val lang = query["lang"] ?: query["language"] ?: "en"
        return when (path) {
            NewsApiPath.newsListPath -> data.getAsJsonObject("channels").get("${country}_$lang") ?: JsonArray()
            NewsApiPath.latestPath -> page(country, lang, query["category"], query["minId"], query["maxId"], query["size"])
            NewsApiPath.topListPath -> page(country, lang, query["category"] ?: "top", query["firstId"], query["lastId"], null)
            NewsApiPath.detailPath -> news().firstOrNull { it["id"].asString == query["id"] } ?: JsonObject()
            NewsApiPath.pagedListPath -> page(country, lang, null, null, query["firstId"], null)
            else -> null
        }
    }

    private fun news() = data.getAsJsonArray("news").map { it.asJsonObject }

    /** The newest news of a place (and category), newer than minId or older than maxId, at most size. */
    private fun page(country: String, lang: String, category: String?, minId: String?, maxId: String?, size: String?): JsonArray {
        val list = news().filter {
            it["country"].asString == country && it["lang"].asString == lang &&
                (category == null || it["category"].asString == category) &&
                (minId == null || it["id"].asInt > minId.toInt()) && (maxId == null || it["id"].asInt < maxId.toInt())
        }.sortedByDescending { it["id"].asInt }.take(size?.toInt() ?: 20)
        return JsonArray().apply { list.forEach { add(it) } }
    }
}
