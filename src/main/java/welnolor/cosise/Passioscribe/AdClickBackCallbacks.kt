/*
 * Watches the activity lifecycle to measure what follows an ad click recorded in AdClickRecord. A
 * pause while a unit id is set marks that the user left. The next resume computes how long they
 * were away and reads that unit's stored parameters. Depending on vendor and return type, it may
 * finish the resumed activity once the stored click count reaches the KV limit. It then reports
 * the away time through AdLimitAction and EventTracker and clears the unit id, so each click is
 * reported once.
 */
package welnolor.cosise.Passioscribe

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.base.app.op.ADSDK
import com.blankj.utilcode.util.LogUtils
import app.news.base.KvUtils
import com.Tordavan.Engraacity.ads.limit.AdLimitAction
import welnolor.cosise.Passioscribe.Penssive.Recipation

class AdClickBackCallbacks: Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        // Only a pause after a recorded click counts; a pause with no current unit id leaves
        // paused as it was.
        if (AdClickRecord.currentUnitId.isNotBlank()) {
            AdClickRecord.paused = true
        }
    }

    override fun onActivityResumed(activity: Activity) {
        //获取activity类名
        val fullName=activity.componentName.className
        // A resumed activity whose class name contains ADSDK.adActivityKeyword is treated as an ad
        // screen; the match is case-sensitive because ignoreCase is false.
        val isSys=fullName.contains(ADSDK.adActivityKeyword, false)
        if (!isSys) {
            // Only the first non-ad activity is recorded; later ones leave the value alone until
            // the vendor 1 or 5 branch clears it.
            if (AdClickRecord.currentActivityClass == "") { AdClickRecord.currentActivityClass = activity::class.qualifiedName ?: "" }
        }
        //activity 是否展示过
        if (AdClickRecord.currentUnitId.isNotBlank() && AdClickRecord.paused) {
            // Example: a click stored at time T and a resume at T + 4500 give a duration of 4500
            // ms, reported below as "4" because of the integer division by 1000.
            val duration = System.currentTimeMillis() - AdClickRecord.clickStartTime
            val params = AdClickRecord.unitParams[AdClickRecord.currentUnitId]
            params?.let {
                val vendor = it[Recipation.decodeParamKey("hezpwygti_tdia")]
                val returnType = it[Recipation.decodeParamKey("q1bewplyct")]
                // Both values are parsed with toInt, and a missing value counts as 0.
                val wrongCC=returnType?.toInt()?:0
                val vendorInt=vendor?.toInt()?:0
                val name1 = activity::class.qualifiedName
                // The forced close applies only when both parsed values equal 1.
                if (wrongCC==1 && vendorInt==1)
                {
                    //点击了 超过设定次数主动关闭
                    if ((KvUtils.kv?.decodeInt("WRONG_CC_CLOSE", 2) ?: 2)>0)
                    {
                        // Click counts are keyed by the unit's start time, not its id, so the
                        // count is found through unitStartTimes first, and a missing start time
                        // means no close. A stored WRONG_CC_CLOSE of 0 or less turns the close
                        // off. With the default of 2, a count of 2 already closes.
                        val startTime = AdClickRecord.unitStartTimes[AdClickRecord.currentUnitId]
                        if (startTime != null) {
                            val clickCount = AdClickRecord.clickCounts[startTime] ?: 0
                            if (clickCount >= (KvUtils.kv?.decodeInt("WRONG_CC_CLOSE", 2) ?: 2)) {
                                LogUtils.d("超过最大点击次数，主动关闭广告")
                                EventTracker.sendEvent(Recipation.decodeEventName("cfqaofvawe"))
                                // This finishes whichever activity just resumed, and the when
                                // block below still runs for this same resume.
                                activity.finish()
                                if (AdClickRecord.currentUnitId.isNotBlank()) {
                                    AdClickRecord.reportUnitDuration(AdClickRecord.currentUnitId)
                                }
                            }
                        }
                    }
                }
                // vendor is compared as the raw string, so a value such as "01", which parses to 1
                // above, matches no branch here.
                when (vendor) {
                    "0", "2" -> {
                        // For vendors 0 and 2 only the resume of an ad screen reports; clearing
                        // currentUnitId makes the report fire once and keeps later resumes out of
                        // this block.
                        if (isSys) {
                            AdLimitAction.recordWrongClick(duration, vendor)
                            EventTracker.trackEvent(
                                Recipation.decodeEventName("fbgaufdare"),
                                it + (Recipation.decodeParamKey("jeomcimti_pefvyagevl") to (duration / 1000).toString()),
                                true
                            )
                            AdClickRecord.currentUnitId = ""
                        }
                    }
                    "1", "5"-> {
                        // For vendors 1 and 5 the report waits until the resumed class equals
                        // currentActivityClass; both the unit id and that class are then cleared,
                        // so the next click starts over.
                        if (name1 == AdClickRecord.currentActivityClass) {
                            AdLimitAction.recordWrongClick(duration, vendor)
                            EventTracker.trackEvent(
                                Recipation.decodeEventName("fbgaufdare"),
                                it + (Recipation.decodeParamKey("jeomcimti_pefvyagevl") to (duration / 1000).toString()),
                                true
                            )
                            AdClickRecord.currentUnitId = ""
                            AdClickRecord.currentActivityClass = ""
                        }
                    }
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }
}
