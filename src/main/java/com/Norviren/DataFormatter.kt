/*
 * Shared helpers for the news list: the country and language pairs on offer, the ids already
 * shown, ad placeholder insertion, tag splitting, relative publish times and a Gson-to-org.json
 * conversion. NewsItemAdapter calls isShown, splitToList and timeAgo while binding rows, and
 * LatestNewsLoader calls toJsonArray on response data. The object's one piece of state, shownIds,
 * is a single list shared by every caller in the process, and isShown scans it linearly.
 */
package com.Norviren

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonArray
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.view.DetailData
import org.json.JSONArray
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * 内置工具集
 */
internal object DataFormatter {

    /**
     * 避免重复
     */
    val shownIds = ArrayList<Int>()

    /**
     * 多语言模式
     */
    fun createCountryLocales() = arrayListOf(
        CountryLanguage("ie", "en"),
        CountryLanguage("my", "ms"),
        CountryLanguage("es", "es"),
        CountryLanguage("sg", "en"),
        CountryLanguage("za", "en"),
        CountryLanguage("br", "pt"),
        CountryLanguage("jp", "ja"),
        CountryLanguage("th", "th"),
        CountryLanguage("mx", "es"),
        CountryLanguage("kr", "ko"),
        CountryLanguage("au", "en"),
        CountryLanguage("in", "id"),
        CountryLanguage("ca", "en"),
        CountryLanguage("gb", "en"),
        CountryLanguage("us", "en"),
        CountryLanguage("hk", "zh"),
    )

    /**
     * 判断指定 id 是否已展示过
     */
    fun isShown(id: Int): Boolean = shownIds.contains(id)

    /**
     * 在列表中插入广告位
     */
    fun insertAdSlots(original: List<DetailData>): ArrayList<DetailData> {
        // An empty input gets a new empty list rather than the same instance, and no ad slots.
        if (original.isEmpty()) {
            return arrayListOf()
        }
        // If startIndex is at or past the list size, no slot is inserted and the loop below never
        // runs.
        val startIndex = NewsSdk.firstAdIndex
        // Both settings are read once per call, so a later change in NewsSdk affects only later
        // calls. A negative startIndex passes the size check and makes the first add throw
        // IndexOutOfBoundsException.
        val interval = NewsSdk.adInterval

        // 创建新的列表，原始数据 + 广告位
        val newList = mutableListOf<DetailData>()
        // The caller's list is never modified; slots go only into this copy.
        newList.addAll(original)

        // Example: startIndex 2, interval 3, 10 items. Slots land at 2, 6 and 10, leaving 3 items
        // between slots, for 13 items in total.
        var insertPosition = startIndex

        // 在指定位置插入广告位
        if (insertPosition < newList.size) {
            newList.add(insertPosition, DetailData(type = 5)) // 插入广告位占位
        }

        // 继续在间隔位置插入广告位，直到列表结束
        // An interval under 1 inserts only the first slot, as each next slot would land before the same item.
        while (interval > 0 && insertPosition < newList.size) {
            // The +1 skips the slot just inserted, so the gap counts only original items.
            insertPosition += interval + 1 // +1 是因为插入广告位会增加列表长度
            // The strict bound means every slot is followed by at least one original item. With 10
            // items, start 2 and interval 3, the next position 14 fails against size 13 and the
            // loop ends.
            if (insertPosition < newList.size) {
                newList.add(insertPosition, DetailData(type = 5)) // 插入广告位占位
            }
        }

        // On the JVM mutableListOf creates a java.util.ArrayList, so this cast succeeds.
        return newList as ArrayList<DetailData>
    }


    /**
     * 按逗号分割字符串并返回固定大小的子列表。
     *
     * 该函数执行以下步骤：
     * - 它根据逗号分割输入字符串。
     * - 然后，它将数组分块为每个大小为 5 的子列表。
     * - 如果字符串为空，函数返回一个空列表。
     *
     * 示例用法：
     *
     * kotlin
     * val imgList = splitToList("img1,img2,img3,img4,img5,img6,img7,img8")
     * // 将返回 [["img1", "img2", "img3", "img4", "img5"], ["img6", "img7", "img8"]]
     *
     * @param s 要处理的输入字符串，包含逗号分隔的值。
     * @return 包含 5 个字符串元素的子列表列表，或者如果字符串为空则返回空列表。
     */
    fun splitToList(s: String): List<List<String>> {
        // Only the empty string is special-cased. A blank string such as " " still gives one chunk
        // holding " ", and pieces are not trimmed, so "a, b" gives "a" and " b".
        return if (s.isEmpty()) {
            mutableListOf()
        } else {
            // Split keeps empty pieces, so "a,,b," gives ["a", "", "b", ""]. Eight values give
            // chunks of 5 and 3.
            s.split(",").chunked(5)
        }
    }

    /**
     * 将表示日期时间的字符串转换为用户友好的时间字符串。
     * 描述自给定日期时间以来已过去多长时间（例如，“3H”；超过一天显示 yyyy/MM/dd 格式的日期；不足一小时显示“Recently”）。
     *
     * @param dateString 表示日期时间的字符串。
     * @return 描述自给定日期时间以来已过去多长时间的字符串。
     */
    fun timeAgo(dateString: String): String {
        // java.time exists from API 26, so older devices take the SimpleDateFormat branch. Both
        // branches read the string as local time in the device's default zone, so a server time
        // written in another zone is off by the zone difference.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // 使用 DateTimeFormatter 解析输入的日期字符串
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            // This throws if the text does not match the pattern exactly. The older branch below
            // does not throw.
            val pastDate = LocalDateTime.parse(dateString, formatter)
            val currentDate = LocalDateTime.now()
            // 计算日期之间的持续时间
            val duration = Duration.between(pastDate, currentDate)

            // Example: 30 hours ago prints the publish date, 5 hours 59 minutes ago prints "5H",
            // and 59 minutes ago prints "Recently".
            return when {
                // toHours truncates, so 90 minutes gives "1H". A future time gives a negative
                // value and falls through to "Recently".
                duration.toHours() in 1..23 -> "${duration.toHours()}H" // hours ago
                duration.toHours() >= 24 -> pastDate.format(DateTimeFormatter.ofPattern("yyyy/MM/dd")) // 显示日期为 yyyy/MM/dd
                else -> "Recently"
            }
        } else {
            // 版本 < O
            val dateParser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // Parsing with a ParsePosition returns null on a mismatch instead of throwing, and it
            // stops at the first unused character, so trailing text after the seconds is ignored.
            val date = dateParser.parse(dateString, ParsePosition(0))
            val currentDate = Date()
            // An unparseable string gives a null date, which is treated as epoch 0. That lands in
            // the date branch, which then formats the current date.
            val duration = currentDate.time - (date?.time ?: 0)

            return when {
                // 3,600,000 ms is one hour and 86,400,000 ms is one day. The hour count is
                // truncated, as in the branch above.
                duration >= 1000 * 60 * 60 && duration < 1000 * 60 * 60 * 24 -> "${duration / (60000 * 60)}H" // hours ago
                duration >= 1000 * 60 * 60 * 24 -> "${SimpleDateFormat("yyyy/MM/dd").format(date ?: currentDate)}" // Print date in format yyyy/MM/dd
                else -> "Recently"
            }
        }
    }

    /**
     * Any serialization or parse failure yields an empty JSONArray instead of throwing.
     */
    fun JsonArray.toJsonArray(): JSONArray = runCatching {
        // Gson writes the array out as text and org.json parses it back, giving a separate
        // JSONArray with the same elements.
        JSONArray(GsonUtils.toJson(this))
    }.getOrDefault(JSONArray())
}
