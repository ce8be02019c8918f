/*
 * Drives the news screens and the event pipeline under Robolectric against local test servers. The
 * tests check that native and banner ads appear only with consent and that ad slots follow the
 * interval. They also check that the in-view ad event is sent once and leaves the queue, and that
 * a failed upload keeps events queued. A return after an ad tap must count a click and close the
 * screen past the limit, a new day must reset ad limits, and install attribution must arrive. Each
 * test starts with no server events, and reset clears the shared consent, ad, loading and queue
 * state afterwards.
 */
package com.taltador.yipro.weather

import android.view.ViewGroup
import android.widget.Button
import app.news.base.KvUtils
import app.news.base.NewsAdManager
import com.Norviren.NewsListFragment
import com.Norviren.DataFormatter
import com.Tordavan.Engraacity.ads.limit.AdLimitAction
import com.Tordavan.Engraacity.Necary.EventLogger
import com.Tordavan.Engraacity.shoype.EventQueue
import com.base.app.op.AdmobLoader_News_NAT
import com.base.app.op.BaseSDK
import com.base.app.op.data.AdLimitChildResponse
import com.base.app.op.data.AdLimitItem
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.ConsentInformation
import com.taltador.saioy.proweat.R
import com.taltador.yipro.weather.TestServers.await
import com.taltador.yipro.weather.view.activity.main.MainActivity
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.view.DetailData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import server.EventServer
import welnolor.Solupple.texteigh.NewsActivity
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AdsAndEventsTest : AppTest() {
    @Before
    fun noEvents() = TestServers.events.events.clear()

    @After
    fun reset() {
        ConsentInformation.setGrantedForTest(false)
        NewsAdManager.pendingAds.clear()
        AdmobLoader_News_NAT.loadingMap.clear()
        EventQueue.eventQueue.clear()
        EventQueue.isUploading = false
    }

    /**
     * Builds NewsActivity from the intent MainActivity started, then polls until the list has more
     * than three children so that adapter position 3 is laid out.
     */
    private fun open(): Pair<ActivityController<NewsActivity>, NewsListFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val controller = Robolectric.buildActivity(NewsActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        var page: NewsListFragment? = null
        await {
            page = controller.get().supportFragmentManager.fragments.filterIsInstance<NewsListFragment>().firstOrNull()
            page != null && page!!.binding.rvZalsaVia.childCount > 3
        }
        return controller to page!!
    }

    /** The ad container of the first ad row, after the rows are bound again. */
    private fun firstAdSlot(page: NewsListFragment): ViewGroup {
        // Rebinding every row lets a newly granted consent or a loaded ad reach the slot. Idling
        // the main looper runs the resulting layout before the slot is read.
        page.adapter.notifyDataSetChanged()
        ShadowLooper.idleMainLooper()
        val recycler = page.binding.rvZalsaVia
        return recycler.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<ViewGroup>(R.id.flAd)!!
    }

    /**
     * Matches anywhere in an event's text, so a name that appears in a parameter value also
     * counts.
     */
    private fun eventsNamed(name: String) = TestServers.events.events.filter { it.toString().contains(name) }

    @Test
    fun adRowsGetNativeAdsOnlyWithConsent() {
        val (_, page) = open()
        // Without consent the slot stays empty and no native ad is pending.
        assertEquals(0, firstAdSlot(page).childCount)
        assertTrue(NewsAdManager.pendingAds.isEmpty())

        ConsentInformation.setGrantedForTest(true)
        // The rebind after consent starts the load, and the next rebind shows the loaded ad.
        firstAdSlot(page)
        await { NewsAdManager.pendingAds.isNotEmpty() }
        assertTrue(firstAdSlot(page).getChildAt(0) is NativeAdView)
    }

    @Test
    fun adIntervalUnderOneInsertsOnlyTheFirstSlot() {
        // 0 is below one, so only the slot at firstAdIndex is expected; finally restores the
        // interval to 5.
        NewsSdk.adInterval = 0
        try {
            var rows: List<DetailData>? = null
            // insertAdSlots runs on a daemon thread that is joined for at most 5 seconds. Rows
            // with type 5 are the inserted slots.
            thread(isDaemon = true) { rows = DataFormatter.insertAdSlots((1..6).map { DetailData(id = it) }) }.join(5000)
            assertEquals(listOf(NewsSdk.firstAdIndex), rows!!.indices.filter { rows!![it].type == 5 })
        } finally {
            NewsSdk.adInterval = 5
        }
    }

    @Test
    fun bannerFillsItsContainerAfterTheScreenResumes() {
        ConsentInformation.setGrantedForTest(true)
        val (controller, _) = open()
        val banner = controller.get().binding.flBanner
        // Advances the main looper clock by 600 ms so that tasks posted with delays up to that
        // long run.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(banner.getChildAt(0) is AdView)
    }

    @Test
    fun filledAdRowInViewIsReportedOnceAndUploadedSigned() {
        ConsentInformation.setGrantedForTest(true)
        val (_, page) = open()
        firstAdSlot(page)
        await { NewsAdManager.pendingAds.isNotEmpty() }
        firstAdSlot(page)
        // Two scrolls give two chances to report the same visible ad row, yet only one event may
        // arrive.
        page.binding.rvZalsaVia.scrollBy(0, 1)
        page.binding.rvZalsaVia.scrollBy(0, 1)
        await { eventsNamed("100519").isNotEmpty() && !EventQueue.isUploading }
        page.binding.rvZalsaVia.scrollBy(0, 1)
        // A later event forces another upload, so a duplicate ad event would have reached the
        // server by then.
        EventLogger.logEvent("next_event")
        await { eventsNamed("next_event").isNotEmpty() && !EventQueue.isUploading }
        assertEquals(1, eventsNamed("100519").size)
        assertEquals(1, eventsNamed("sjkawecavazb").size)
        // The uploaded ad event must no longer be waiting in the local queue.
        assertTrue(EventQueue.eventQueue.none { it.toJson().contains("100519") })
    }

    @Test
    fun failedUploadKeepsTheEventsQueued() {
        // The server is started only to get a URL and is stopped at once, so uploads to that URL
        // fail.
        val closed = EventServer("1001", "event-key-2026")
        BaseSDK.eventUrl = closed.start() + "event"
        closed.stop()
        EventLogger.logEvent("queued_event", "scene" to "1")
        await { EventQueue.eventQueue.isNotEmpty() && !EventQueue.isUploading }
        assertTrue(EventQueue.eventQueue.any { it.toJson().contains("queued_event") })
        // The event stays queued and never reaches the recording server.
        assertTrue(eventsNamed("queued_event").isEmpty())
    }

    @Test
    fun comingBackAfterAnAdTapRecordsTheClickAndTooManyCloseTheScreen() {
        ConsentInformation.setGrantedForTest(true)
        val (controller, page) = open()
        firstAdSlot(page)
        await { NewsAdManager.pendingAds.isNotEmpty() }
        val tapOpen = { firstAdSlot(page).findViewById<Button>(R.id.ad_call_to_action)!!.performClick() }
        tapOpen()
        // Pausing, stopping, starting and resuming stand for leaving to the ad and coming back.
        controller.pause().stop()
        controller.start().resume()
        await { eventsNamed("fbgaufdare").isNotEmpty() }
        // The counter stored under WRONG_CLICK_LOCAL_COUNT_1 is 1 after one return.
        assertEquals(1L, KvUtils.kv!!.decodeLong("WRONG_CLICK_LOCAL_COUNT_1", 0L))

        // Lowering WRONG_CC_CLOSE to 1 makes the next return after a tap finish the activity.
        KvUtils.putValue(1, "WRONG_CC_CLOSE")
        tapOpen()
        controller.pause().stop()
        controller.start().resume()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun limitConfigIsStoredAndANewDayResetsTheShownCountOfEveryAdType() {
        val item = AdLimitItem(1L, 3, 1L, 1L)
        // The 3 inside each AdLimitItem ends up under WRONG_LL_CONFIG_5_S, and the argument 4 is
        // stored under WRONG_CC_CLOSE.
        AdLimitAction.updateLimitConfig(true, 1800000L, 20000L, 1L, AdLimitChildResponse(item, item, item, item), 4, true)
        assertEquals(3, KvUtils.kv!!.decodeInt("WRONG_LL_CONFIG_5_S", -1))
        assertEquals(4, KvUtils.kv!!.decodeInt("WRONG_CC_CLOSE", -1))

        // This is exactly 24 hours back. Types 0 and 1 get a shown count equal to their limit of
        // 3, with this time as their last limit time.
        val yesterday = System.currentTimeMillis() - 86400000L
        listOf(0, 1).forEach {
            KvUtils.putValue(3L, "WRONG_LL_CONFIG_${it}_S")
            KvUtils.putValue(3L, "WRONG_LL_LOCAL_${it}_S")
            KvUtils.putValue(yesterday, "WRONG_LAST_LIMIT_TIME_$it")
        }
        // Both types pass despite the full counts, because the stored time falls on an earlier
        // day.
        assertFalse(AdLimitAction.shouldBlockAd(0, 0))
        assertFalse(AdLimitAction.shouldBlockAd(1, 0))
        // The check also writes the reset count back, shown here for type 1.
        assertEquals(0L, KvUtils.kv!!.decodeLong("WRONG_LL_LOCAL_1_S", -1L))
    }

    @Test
    fun installAttributionReachesTheEventServer() {
        open()
        await { eventsNamed("rftadfjarf").isNotEmpty() }
        // Every attribution event must name the Organic source.
        assertTrue(eventsNamed("rftadfjarf").all { it.toString().contains("Organic") })
    }
}
