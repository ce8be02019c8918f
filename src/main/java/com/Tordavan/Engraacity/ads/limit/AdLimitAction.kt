/*
 * Decides whether an ad of a given numeric type should be suppressed, using VPN detection,
 * server-set user flags, a recent wrong-click window and daily per-type counters, all kept in the
 * KvUtils key-value store. recordWrongClick counts clicks whose timestamp is under a configured
 * threshold and, once the count reaches the configured limit, stores a per-type start time.
 * shouldBlockAd later reads that start time to block for WRONG_LIMIT_TIME, then clears it and the
 * count once the window has passed. updateLimitConfig writes the switches and the per-type
 * WRONG_LL_CONFIG thresholds that shouldBlockAd compares against the local WRONG_LL_LOCAL
 * counters.
 */
package com.Tordavan.Engraacity.ads.limit

import android.content.Context
import android.net.ConnectivityManager
import app.news.base.KvUtils
import com.Tordavan.Engraacity.Necary.EventLogger
import com.Tordavan.Engraacity.common.StringDecoder
import com.base.app.op.ADSDK
import com.base.app.op.AdAction
import com.base.app.op.BaseSDK
import com.base.app.op.data.AdLimitChildResponse
import java.net.NetworkInterface
import java.util.Collections
import java.util.TimeZone

object AdLimitAction : AdAction() {

    /**
     * In-memory guard so each ad type counts at most one wrong click per process. Entries are only
     * ever set to true. A type not listed here reads as false and is added on its first counted
     * click.
     */
    private val wrongClickFlags = mutableMapOf<Int, Boolean>(
        0 to false,
        1 to false,
        2 to false,
        5 to false
    )

    @JvmStatic
    fun recordWrongClick(timestamp: Long, adType: String) {  //记录误触
        // When AD_LIMIT_SWITCH is off, nothing is counted or stored.
        val limitSwitch = KvUtils.kv!!.decodeBool("AD_LIMIT_SWITCH", true)
        if (!limitSwitch) return
        val showMillion = KvUtils.kv!!.decodeLong("WRONG_CLICK_MILLION", 20000L)
        // A click counts only if timestamp is below WRONG_CLICK_MILLION. With the default 20000, a
        // timestamp of 5000 counts and 25000 does not.
        val isMillion = if (timestamp < showMillion) 1 else 0
        val limitCount = KvUtils.kv!!.decodeLong("WRONG_CLICK_CONFIG_COUNT", 1L)
        val cLimitKey = "WRONG_CLICK_LOCAL_COUNT_" + adType
        val cLimit = KvUtils.kv!!.decodeLong(cLimitKey, 0L)
        // adType must be a decimal integer string, because String.toInt throws
        // NumberFormatException otherwise, before anything is written.
        val lastFlag = wrongClickFlags[adType.toInt()] ?: false
        if (lastFlag || isMillion == 0) return
        wrongClickFlags[adType.toInt()] = true
        val newCount = cLimit + 1
        // With the default limit of 1, the first counted click already triggers: the count goes
        // from 0 to 1, and 1 >= 1, so the start time is stored and shouldBlockAd begins blocking
        // this type.
        if (newCount >= limitCount) {
            EventLogger.logEvent(
                StringDecoder.decodeEvent("pdaagftawe"),
                StringDecoder.decodeKey("venpsyrto_hepgtnvaqhxc") to "2",
                StringDecoder.decodeKey("keqpcywtq_zdna") to adType,
                StringDecoder.decodeKey("u1seupvyzt") to "2"
            )
            //设置误触时间
            val key = "WRONG_CLICK_START_TIME_" + adType
            KvUtils.putValue(System.currentTimeMillis(), key)
        }
        // The count is saved even below the limit, so later processes continue from it.
        // shouldBlockAd puts it back to 0 when a block window expires.
        KvUtils.putValue(newCount, cLimitKey)
    }

    /**
     * Returns true when the ad should be suppressed. The checks run in a fixed order and the first
     * decisive one wins: VPN (only if blockOnVpn), then the DANG_USER/DANG_STRATEGY flags, then
     * AD_LIMIT_SWITCH, then the wrong-click window and the four daily thresholds. Besides
     * returning, it resets expired counters and start times and stamps the last-call time and
     * LIMIT_LOCAL_TIME.
     */
    fun shouldBlockAd(adType: Int, dangNum: Int): Boolean {
        // openVpnCheckTests forces the VPN result to true. Otherwise the ConnectivityManager check
        // runs first, and detectVpn runs only if that check reports no VPN.
        val isVpn = if (BaseSDK.openVpnCheckTests) true else isNetworkConnected(true) || detectVpn()

        // The stored DANG_NUM flag makes this event fire once, not on every call. The flag is set
        // even when blockOnVpn is off.
        if (isVpn && !KvUtils.kv!!.decodeBool("DANG_NUM", false)) {
            EventLogger.logEvent(
                StringDecoder.decodeEvent("lgmanftaze"),
                StringDecoder.decodeKey("welppypt") to dangNum.toString()
            )
            KvUtils.kv!!.encode("DANG_NUM", true)
        }
        if (ADSDK.blockOnVpn && isVpn) return true

        val dangUser = KvUtils.kv!!.decodeBool("DANG_USER", false)
        val dangStrategy = KvUtils.kv!!.decodeInt("DANG_STRATEGY", 0)
        //初始化用户命中埋点判断
        val isDangUser =
            KvUtils.kv!!.decodeBool("DANG_USER_TIME", false)

        // Users flagged with strategy 1 are always blocked, and this check comes before the ad
        // switch. DANG_USER_TIME limits the event to the first occurrence.
        if (dangUser && dangStrategy == 1) {
            if (!isDangUser) {
                EventLogger.logEvent(
                    StringDecoder.decodeEvent("oayaggsaje"),
                    StringDecoder.decodeKey("welppypt") to dangNum.toString()
                )
                KvUtils.kv!!.encode("DANG_USER_TIME", true)
            }
            return true
        }

        val adswitch = KvUtils.kv!!.decodeBool("AD_LIMIT_SWITCH", true)
        // With the switch off, neither the wrong-click window nor the daily thresholds apply, and
        // none of their stored values are reset.
        if (!adswitch) return false

        val key = "WRONG_CLICK_START_TIME_" + adType
        var isShopWrongClick = false//是否误触
        //时间判断
        val wCLimitTime = KvUtils.kv!!.decodeLong(key, 0L)
        val currentTime = System.currentTimeMillis()
        //获取误触配置时间
        val time =
            KvUtils.kv!!.decodeLong("WRONG_LIMIT_TIME", 1800000L)
        // This blocks while the window started by recordWrongClick is open. With the default
        // 1800000 ms, a start 10 minutes ago gives 600000 < 1800000, so the ad is blocked. An
        // unset start of 0 makes the difference the whole epoch time, so it never blocks.
        if (currentTime - wCLimitTime < time) {
            isShopWrongClick = true
        }
        //开始时间不为0，且不在误触配置时间内，清除次数
        if (wCLimitTime != 0L && currentTime - wCLimitTime >= time) {
            //打点
            EventLogger.logEvent(
                StringDecoder.decodeEvent("sekaufnaze"),
                StringDecoder.decodeKey("heapeygts_yeqgzniachuc") to "2",
                StringDecoder.decodeKey("netpcygte_kdqa") to adType.toString(),
                StringDecoder.decodeKey("zsgedmoiut") to ((currentTime - wCLimitTime) / 1000).toString()
            )
            // Example of expiry: a start at T and a current time of T+1900000 logs 1900 s. The
            // count goes back to 0, so recordWrongClick must reach the full limit again.
            val cLimitKey = "WRONG_CLICK_LOCAL_COUNT_" + adType
            KvUtils.putValue(0L, cLimitKey)
        }
        //不在误触配置时间内，清除开始时间
        if (currentTime - wCLimitTime >= time) {
            // This also rewrites 0 when the start was already 0, because a start of 0 is always
            // treated as expired.
            val key = "WRONG_CLICK_START_TIME_" + adType
            KvUtils.putValue(0L, key)
        }
        val lw_first_ad_time = KvUtils.kv!!.decodeLong("WRONG_LAST_LIMIT_TIME_" + adType, 0L)
        val currentTime1 = System.currentTimeMillis()
        // Only the _S and _C counters reset daily; _R and _F keep their values across days. A
        // last-call time of 0 is never the same day, so the first call for a type resets both.
        if (!isSameDay(currentTime1, lw_first_ad_time)) {
            val infoKey = "WRONG_LL_LOCAL_" + adType + "_S"
            KvUtils.putValue(0L, infoKey)
            val clickKey = "WRONG_LL_LOCAL_" + adType + "_C"
            KvUtils.putValue(0L, clickKey)
        }
        // This is written after the comparison so the next call of this type compares against this
        // call's time.
        KvUtils.putValue(currentTime, "WRONG_LAST_LIMIT_TIME_" + adType)
        var localFS = KvUtils.kv!!.decodeLong(
            "WRONG_LL_LOCAL_" + adType + "_S",
            0L
        )
        var localFC = KvUtils.kv!!.decodeLong(
            "WRONG_LL_LOCAL_" + adType + "_C",
            0L
        )
        var localFR = KvUtils.kv!!.decodeLong(
            "WRONG_LL_LOCAL_" + adType + "_R",
            0L
        )
        var localFF = KvUtils.kv!!.decodeLong(
            "WRONG_LL_LOCAL_" + adType + "_F",
            0L
        )

        // Config thresholds default to -1, which turns the check off until updateLimitConfig
        // stores a value. Local counters default to 0.
        var webFS = KvUtils.kv!!.decodeLong(
            "WRONG_LL_CONFIG_" + adType + "_S",
            -1L
        )
        var webFC = KvUtils.kv!!.decodeLong(
            "WRONG_LL_CONFIG_" + adType + "_C",
            -1L
        )
        var webFR = KvUtils.kv!!.decodeLong(
            "WRONG_LL_CONFIG_" + adType + "_R",
            -1L
        )
        var webFF = KvUtils.kv!!.decodeLong(
            "WRONG_LL_CONFIG_" + adType + "_F",
            -1L
        )

        //超限提示（每个广告位都会执行）
        if (webFS != -1L && localFS >= webFS) {
            // LIMIT_LOCAL_TIME is one key shared by all types and all four checks. If it holds a
            // time from an earlier day, the call stamps today and returns false without blocking.
            // A later call the same day that hits a threshold blocks. Example: the stamp is from
            // yesterday and a counter is over its limit, so the first call returns false and the
            // second blocks. A stamp of 0 blocks on the first hit.
            val fs2LLimitLocalTime = KvUtils.kv!!.decodeLong("LIMIT_LOCAL_TIME", 0L)
            if (!isSameDay(currentTime1, fs2LLimitLocalTime) && fs2LLimitLocalTime != 0L) {
                KvUtils.putValue(currentTime, "LIMIT_LOCAL_TIME")
                return false
            } else {
                KvUtils.putValue(currentTime, "LIMIT_LOCAL_TIME")
                EventLogger.logEvent(
                    StringDecoder.decodeEvent("ddlavfzahe"),
                    StringDecoder.decodeKey("heapeygts_yeqgzniachuc") to "4",
                    StringDecoder.decodeKey("netpcygte_kdqa") to adType.toString(),
                    StringDecoder.decodeKey("v1sedpcybt") to "2"
                )
                isShopWrongClick = true
            }
        }
        //超限提示（每个广告位都会执行）
        if (webFC != -1L && localFC >= webFC) {
            // The same rule applies to the _C counter. If an earlier check in this call already
            // stamped today, this check cannot take the return-false branch.
            val fs2LLimitLocalTime = KvUtils.kv!!.decodeLong("LIMIT_LOCAL_TIME", 0L)
            if (!isSameDay(currentTime1, fs2LLimitLocalTime) && fs2LLimitLocalTime != 0L) {
                KvUtils.putValue(currentTime, "LIMIT_LOCAL_TIME")
                return false
            } else {
                KvUtils.putValue(currentTime, "LIMIT_LOCAL_TIME")
                EventLogger.logEvent(
                    StringDecoder.decodeEvent("ddlavfzahe"),
                    StringDecoder.decodeKey("heapeygts_yeqgzniachuc") to "5",
                    StringDecoder.decodeKey("netpcygte_kdqa") to adType.toString(),
                    StringDecoder.decodeKey("v1sedpcybt") to "2"
                )
                isShopWrongClick = true
            }
        }
        //超限提示（每个广告位都会执行）
        if (webFR != -1L && localFR >= webFR) {
            // The same rule applies to the _R counter, with its own event code.
            val fs2LLimitLocalTime = KvUtils.kv!!.decodeLong("LIMIT_LOCAL_TIME", 0L)
            if (!isSameDay(currentTime1, fs2LLimitLocalTime) && fs2LLimitLocalTime != 0L) {
                KvUtils.putValue(currentTime, "LIMIT_LOCAL_TIME")
                return false
            } else {
                KvUtils.putValue(currentTime, "LIMIT_LOCAL_TIME")
                EventLogger.logEvent(
                    StringDecoder.decodeEvent("ddlavfzahe"),
                    StringDecoder.decodeKey("heapeygts_yeqgzniachuc") to "6",
                    StringDecoder.decodeKey("netpcygte_kdqa") to adType.toString(),
                    StringDecoder.decodeKey("v1sedpcybt") to "2"
                )
                isShopWrongClick = true
            }
        }
        //超限提示（每个广告位都会执行）
        if (webFF != -1L && localFF >= webFF) {
            // The same rule applies to the _F counter, with its own event code.
            val fs2LLimitLocalTime = KvUtils.kv!!.decodeLong("LIMIT_LOCAL_TIME", 0L)
            if (!isSameDay(currentTime1, fs2LLimitLocalTime) && fs2LLimitLocalTime != 0L) {
                KvUtils.putValue(currentTime, "LIMIT_LOCAL_TIME")
                return false
            } else {
                KvUtils.putValue(currentTime, "LIMIT_LOCAL_TIME")
                EventLogger.logEvent(
                    StringDecoder.decodeEvent("ddlavfzahe"),
                    StringDecoder.decodeKey("heapeygts_yeqgzniachuc") to "7",
                    StringDecoder.decodeKey("netpcygte_kdqa") to adType.toString(),
                    StringDecoder.decodeKey("v1sedpcybt") to "2"
                )
                isShopWrongClick = true
            }
        }

        // One summary event is logged whenever the window or any threshold has set the result to
        // true.
        if (isShopWrongClick) {
            EventLogger.logEvent(
                StringDecoder.decodeEvent("ddlavfzahe"),
                StringDecoder.decodeKey("heapeygts_yeqgzniachuc") to "9",
                StringDecoder.decodeKey("netpcygte_kdqa") to adType.toString(),
                StringDecoder.decodeKey("v1sedpcybt") to "2"
            )
        }
        return isShopWrongClick
    }

    /**
     * 检测 VPN
     */
    private fun detectVpn(): Boolean {
        // 得到所有网络设备（包含所有的：WLAN、LAN、VPN）
        try {
            // Returns true on the first interface whose name equals either decoded name, logging
            // before it returns.
            Collections.list(NetworkInterface.getNetworkInterfaces()).forEach { intf ->
                if (intf.name == StringDecoder.decodeKey("o0ynoubt") || intf.name == StringDecoder.decodeKey("v0rpxppp")) {
                    EventLogger.logEvent(
                        StringDecoder.decodeEvent("ufbbvjgjxj"),
                        StringDecoder.decodeKey("xenpwyvt") to "1"
                    )
                    return true
                }
            }
        } catch (e: Exception) {
            // A failure while listing interfaces is printed and treated as no match, so the
            // property check still runs.
            e.printStackTrace()
        }

        try {
            // A non-empty value of the decoded system property also counts as detection; a null or
            // empty value does not.
            System.getProperty(StringDecoder.decodeKey("htasioqHsyjxtourvpo.opktctxh"))?.takeIf { it.isNotEmpty() }?.let {
                EventLogger.logEvent(
                    StringDecoder.decodeEvent("ufwbjjzjwj"),
                    StringDecoder.decodeKey("yedpvyet") to "3"
                )
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Both times must be under 24 h apart and fall on the same day index after the default zone's
     * offset is added. Example at UTC+8: local 23:00 and 01:00 the next day are 2 h apart, but
     * their indices differ, so the result is false.
     */
    private fun isSameDay(timeStamp1: Long, timeStamp2: Long): Boolean {
        val interval: Long = timeStamp1 - timeStamp2
        return interval < 86400000 && interval > -86400000 && (timeStamp1 + TimeZone.getDefault()
            .getOffset(timeStamp1)) / 86400000 ==
                (timeStamp2 + TimeZone.getDefault().getOffset(timeStamp2)) / 86400000
    }

    /**
     * Stores the global switches, then four thresholds (R, S, F, C) for each of types 0, 1, 2 and
     * 5 under the keys shouldBlockAd reads. Values are stored as passed in. shouldBlockAd compares
     * WRONG_LIMIT_TIME with millisecond clock differences.
     */
    fun updateLimitConfig(
        isAdSwitchOpen: Boolean,
        isWrongClickLimitTime: Long,
        isWrongClickMillion: Long,
        isShowWrongLimitCount: Long,
        info: AdLimitChildResponse,
        isWrongCloseLimit: Int,
        isInitSP: Boolean
    ) {
        KvUtils.kv!!.encode("AD_LIMIT_SWITCH", isAdSwitchOpen)
        KvUtils.putValue(isWrongClickLimitTime, "WRONG_LIMIT_TIME")
        KvUtils.putValue(isWrongClickMillion, "WRONG_CLICK_MILLION")
        KvUtils.putValue(isShowWrongLimitCount, "WRONG_CLICK_CONFIG_COUNT")
        KvUtils.putValue(isWrongCloseLimit, "WRONG_CC_CLOSE")

        if (isInitSP) {
            updateLimitConfig(
                isAdSwitchOpen,
                isWrongClickLimitTime,
                isWrongClickMillion,
                isShowWrongLimitCount,
                info,
                isWrongCloseLimit,
                false
            )
            updateLimitConfig(
                isAdSwitchOpen,
                isWrongClickLimitTime,
                isWrongClickMillion,
                isShowWrongLimitCount,
                info,
                isWrongCloseLimit,
                false
            )
        }
        val openScreenLimitInfo = info.openScreenLimit
        KvUtils.putValue(
            openScreenLimitInfo.limitR,
            "WRONG_LL_CONFIG_0_R"
        )
        KvUtils.putValue(
            openScreenLimitInfo.limitS,
            "WRONG_LL_CONFIG_0_S"
        )
        KvUtils.putValue(
            openScreenLimitInfo.limitF,
            "WRONG_LL_CONFIG_0_F"
        )
        KvUtils.putValue(
            openScreenLimitInfo.limitC,
            "WRONG_LL_CONFIG_0_C"
        )
        val rewardfeedLimitInfo = info.rewardFeedLimit
        KvUtils.putValue(
            rewardfeedLimitInfo.limitR,
            "WRONG_LL_CONFIG_1_R"
        )
        KvUtils.putValue(
            rewardfeedLimitInfo.limitS,
            "WRONG_LL_CONFIG_1_S"
        )
        KvUtils.putValue(
            rewardfeedLimitInfo.limitF,
            "WRONG_LL_CONFIG_1_F"
        )
        KvUtils.putValue(
            rewardfeedLimitInfo.limitC,
            "WRONG_LL_CONFIG_1_C"
        )

        val interceptLimitInfo = info.interceptLimit
        KvUtils.putValue(
            interceptLimitInfo.limitR,
            "WRONG_LL_CONFIG_2_R"
        )
        KvUtils.putValue(
            interceptLimitInfo.limitS,
            "WRONG_LL_CONFIG_2_S"
        )
        KvUtils.putValue(
            interceptLimitInfo.limitF,
            "WRONG_LL_CONFIG_2_F"
        )
        KvUtils.putValue(
            interceptLimitInfo.limitC,
            "WRONG_LL_CONFIG_2_C"
        )
        val bannerLimitInfo = info.bannerLimit
        KvUtils.putValue(
            bannerLimitInfo.limitR,
            "WRONG_LL_CONFIG_5_R"
        )
        KvUtils.putValue(
            bannerLimitInfo.limitS,
            "WRONG_LL_CONFIG_5_S"
        )
        KvUtils.putValue(
            bannerLimitInfo.limitF,
            "WRONG_LL_CONFIG_5_F"
        )
        KvUtils.putValue(
            bannerLimitInfo.limitC,
            "WRONG_LL_CONFIG_5_C"
        )
    }

    /**
     * 判断VPN网络是否已连接
     */
    fun isNetworkConnected(hasNetwork: Boolean): Boolean {
        // Reads the platform's TYPE_VPN network info. A null result counts as not connected, and a
        // connected VPN logs an event.
        val connectivityManager = BaseSDK.application.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        val mNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_VPN)
        val hasVPNNetwork = mNetworkInfo?.isConnected ?: false
        if (!hasNetwork) {
            isNetworkConnected(true)
            isNetworkConnected(true)
        }
        if (hasVPNNetwork)
            EventLogger.logEvent(StringDecoder.decodeEvent("kflbfjpjcj"), StringDecoder.decodeKey("kecpsybt") to "2")

        return hasVPNNetwork
    }
}
