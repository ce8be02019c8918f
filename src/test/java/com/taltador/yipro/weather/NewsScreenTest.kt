/*
 * Drives the news screen under Robolectric against the local news server that AppTest points the
 * app at. Each test starts MainActivity, follows the activity it launches, and then polls with
 * await, which runs the main looper, until fragments and rows appear. page finds a
 * NewsListFragment by its category among the activity's fragments, and rows reads that fragment's
 * adapter data. NewsSdk's cache fields are shared between tests, so noCache empties them after
 * each one. The pull-and-load test seeds the cache first, then checks what each gesture adds in
 * front of the cached list and behind it.
 */
package com.taltador.yipro.weather

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.Norviren.Factuivity
import com.Norviren.NewsListFragment
import com.Norviren.NewsListFragmentListener
import com.taltador.saioy.proweat.R
import com.taltador.yipro.weather.TestServers.await
import com.taltador.yipro.weather.view.activity.main.MainActivity
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.view.DetailData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import welnolor.Solupple.texteigh.NewsActivity

@RunWith(RobolectricTestRunner::class)
class NewsScreenTest : AppTest() {
    @After
    fun noCache() {
        // This runs after every test because cacheKey and cachedNews live on NewsSdk, not on an
        // activity, and would otherwise carry one test's list into the next opened screen.
        NewsSdk.cacheKey = ""
        NewsSdk.cachedNews = emptyList()
    }

    /** The news screen as the launcher opens it. */
    private fun openNews(): NewsActivity {
        // setup brings MainActivity to resumed. The test checks that the intent it started names
        // NewsActivity, then builds that activity from the very same intent so that its extras
        // arrive too.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(NewsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
    }

    private fun page(activity: androidx.fragment.app.FragmentActivity, category: String): NewsListFragment {
        // Fragments appear only as the main looper runs layout and transactions, so the lookup
        // repeats inside await until one with the wanted category exists. await throws after its
        // timeout if none ever does.
        var found: NewsListFragment? = null
        await {
            found = activity.supportFragmentManager.fragments.filterIsInstance<NewsListFragment>().firstOrNull { it.category == category }
            found != null
        }
        return found!!
    }

    private fun rows(page: NewsListFragment): List<DetailData> = page.adapter.data

    /** The title of a title-only row. */
    private fun shownText(recycler: RecyclerView, position: Int): String {
        // A holder exists only once RecyclerView has laid the row out. Reading tvNoType assumes
        // that the row at this position uses a layout with that view.
        await { recycler.findViewHolderForAdapterPosition(position) != null }
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tvNoType)!!.text.toString()
    }

    @Test
    fun newsScreenShowsTabsAndTheFirstChannelsList() {
        val activity = openNews()
        // The tab names come from the server, so the test waits for all four before comparing
        // their values and the pager's page count.
        await { activity.tabList.size == 4 }
        assertEquals(listOf("Top", "World", "Tech", "Sports"), activity.tabList.map { it.value })
        assertEquals(4, activity.binding.vpNews.adapter!!.itemCount)
        val top = page(activity, "top")
        await { rows(top).isNotEmpty() }
        // Rows of type 5 sit among the news: positions 0 to 2 hold news and 3 is type 5, then one
        // follows every five news rows, at 9, 15 and 21. That leaves 3+5+5+5+2 = 20 other rows, as
        // the next line checks.
        assertEquals(listOf(3, 9, 15, 21), rows(top).indices.filter { rows(top)[it].type == 5 })
        assertEquals(20, rows(top).count { it.type != 5 })
        assertEquals("Park reopens after repairs", shownText(top.binding.rvZalsaVia, 0))
        assertFalse(activity.loadingDialog.isAdded)
    }

    @Test
    fun tabTapShowsTheNextChannelAndAnEmptyChannelSaysSo() {
        val activity = openNews()
        await { activity.tabList.size == 4 }
        // Selecting a page without smooth scroll makes the pager create its fragment, so page can
        // then find it.
        activity.binding.vpNews.setCurrentItem(1, false)
        val world = page(activity, "world")
        await { rows(world).size == 2 }
        activity.binding.vpNews.setCurrentItem(3, false)
        val sports = page(activity, "sports")
        // An empty channel still has one adapter item, because BaseQuickAdapter counts the empty
        // view as a single row when data is empty and an empty view is set.
        await { sports.adapter.itemCount == 1 }
        val empty = sports.binding.rvZalsaVia
        await { empty.childCount == 1 }
        assertEquals("No news here yet", empty.getChildAt(0).findViewById<TextView>(R.id.tvNoData)!!.text.toString())
    }

    @Test
    fun pullAddsNewerAndTheEndAddsOlderToTheCachedList() {
        // Cache key us_en is expected to make the opened top list start from these five cached
        // rows, ids 110 down to 106, rather than from the server's first page.
        NewsSdk.cacheKey = "us_en"
        NewsSdk.cachedNews = (110 downTo 106).map { DetailData(id = it, type = 3, title = "Cached $it", time = "2026-12-01 08:00:00") }
        val activity = openNews()
        val top = page(activity, "top")
        await { rows(top).isNotEmpty() }
        assertEquals((110 downTo 106).toList(), rows(top).map { it.id })
        // A pull to refresh puts newer rows in front: the server's ids 125 to 111 go before the
        // cached 110 to 106, giving 20 rows from 125 down.
        NewsListFragmentListener(top).onRefresh(top.binding.srLayout)
        await { rows(top).size > 5 }
        assertEquals((125 downTo 106).toList(), rows(top).map { it.id })
        // Loading more appends older rows after 106, here 105 to 101, so the ids must run from 125
        // to 101 with no gap or duplicate.
        NewsListFragmentListener(top).onLoadMore(top.binding.srLayout)
        await { rows(top).size > 20 }
        assertEquals((125 downTo 101).toList(), rows(top).map { it.id })
    }

    @Test
    fun scrollToTopButtonAppearsAndBringsTheListBack() {
        val activity = openNews()
        val top = page(activity, "top")
        await { rows(top).isNotEmpty() }
        val recycler = top.binding.rvZalsaVia
        val layout = recycler.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        await { recycler.childCount > 0 }
        // Scrolling to row 12 pushes the first fully visible row past 2, which is when the to-top
        // button is expected to be visible.
        recycler.scrollToPosition(12)
        await { layout.findFirstCompletelyVisibleItemPosition() >= 2 }
        assertEquals(View.VISIBLE, top.binding.ivTop.visibility)
        // The click must bring the list back to row 0 and hide the button again.
        top.binding.ivTop.performClick()
        await { layout.findFirstVisibleItemPosition() == 0 }
        assertFalse(top.binding.ivTop.visibility == View.VISIBLE)
    }

    @Test
    fun secondNewsScreenStartedByTheHostShowsTabsAndLists() {
        // Factuivity is built directly rather than reached through MainActivity. Its top list must
        // still start at id 125, the newest id the server returns.
        val activity = Robolectric.buildActivity(Factuivity::class.java).setup().get()
        await { activity.binding.vpNews.adapter?.itemCount == 4 }
        val top = page(activity, "top")
        await { rows(top).isNotEmpty() }
        assertEquals(125, rows(top).first().id)
    }
}
