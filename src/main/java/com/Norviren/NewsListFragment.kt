/*
 * Shows one category's news in a RecyclerView. initData reads the category from the CATEGORY
 * argument, then shows NewsSdk's cached list or asks NewsListViewModel to load. Lists posted by
 * the view model get ad slots from DataFormatter.insertAdSlots before reaching showNewsList.
 * showNewsList replaces the adapter rows, dismisses a pending dialog and sends the joined titles
 * to a NewsView or the host Factuivity. A scroll listener toggles the scroll-to-top button and
 * logs each filled ad row once, tracked in adPositions, while item clicks, refresh and load more
 * go to NewsListFragmentListener instances.
 */
package com.Norviren

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.blankj.utilcode.util.ColorUtils
import com.taltador.saioy.proweat.R
import com.taltador.yipro.weather.KVManager.WBYKVADManager
import com.taltador.yipro.weather.util.ADUtils.BuddySceneName
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.Tordavan.Engraacity.Necary.EventLogger
import com.Tordavan.Engraacity.shoype.Accewean
import com.zaldafen.news.databinding.ExpisionBinding
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.view.DetailData
import com.zaldafen.news.op.view.NewsView
import app.news.base.KvUtils
import zalsavia.ui.list.ZalsaViaAdapter

/**
 * Feed screen for one news category.
 */
class NewsListFragment : BindingFragment<ExpisionBinding, NewsListViewModel>(){

    /**
     * Set in initData. It stays empty when there are no arguments or no CATEGORY entry, and that
     * empty value is then passed to loadNews.
     */
    var category: String = ""
    /**
     * Becomes true on the first non-empty list given to showNewsList. Nothing here sets it back to
     * false.
     */
    var hasData = false


    /**
     * The fragment itself, not its view, is the lifecycle owner, so this observer stays registered
     * until the fragment is destroyed.
     */
    override fun initListeners() {
        viewModel.newsLiveData.observe(this) { list ->
            showNewsList(DataFormatter.insertAdSlots(list))
        }
    }

    override fun initData() {
        arguments?.let { category = it.getString("CATEGORY", "") }
        // Cache key is country and language joined by an underscore, defaulting to "us_en". The
        // shared cache is reused only when its key matches and it holds items. Otherwise the view
        // model loads fresh news.
        val currentKey = "${KvUtils.getString("KEY_NEWS_COUNTRY", "us") ?: "us"}_${KvUtils.getString("KEY_NEWS_LANGUAGE", "en") ?: "en"}"
        // For example, country "de" with no language stored gives "de_en", so a cache saved under
        // "us_en" is ignored and a load starts.
        val hasCache = NewsSdk.cacheKey == currentKey && NewsSdk.cachedNews.isNotEmpty()
        // Cached items are shown as they are, without insertAdSlots, unlike lists that arrive
        // through newsLiveData.
        if (hasCache) showNewsList(NewsSdk.cachedNews) else viewModel.loadNews(category = category)

    }

    /**
     * View types 0 to 5, one layout each. The scroll listener below treats type 5 rows as ad slots.
     */
    val adapter: BaseMultiItemQuickAdapter<DetailData, BaseViewHolder> = ZalsaViaAdapter().apply {
        addItemType(0, R.layout.consor)
        addItemType(1, R.layout.depeglar)
        addItemType(2, R.layout.opeoma)
        addItemType(3, R.layout.badkit)
        addItemType(4, R.layout.disrupcancel)
        addItemType(5, R.layout.intoak)
    }

    /**
     * List indices of ad rows already reported, so each index is reported at most once per
     * fragment instance.
     */
    val adPositions = ArrayList<Int>()

    /**
     * Needs binding to exist. It wires the adapter and its layout manager first, then the scroll
     * listener, the top button and the refresh controls.
     */
    override fun initViews() {
        binding.header.setBackgroundColor(ColorUtils.getColor(R.color.jostlelonged))
        binding.footer.setBackgroundColor(ColorUtils.getColor(R.color.jostlelonged))
        binding.footer.setAccentColor(ColorUtils.getColor(R.color.colosarity))


        binding.ivTop.load(R.drawable.phibay)
        binding.rvZalsaVia.adapter = adapter
        binding.rvZalsaVia.layoutManager = LinearLayoutManager(binding.rvZalsaVia.context)
        adapter.setOnItemClickListener(NewsListFragmentListener(this))

        binding.rvZalsaVia.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast holds because the layout manager set just above is a
                // LinearLayoutManager.
                val layoutManager: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The scroll-to-top button appears once the first fully visible row is at index 2
                // or later.
                binding.ivTop.isVisible = layoutManager.findFirstCompletelyVisibleItemPosition() >= 2

                // report each ad item once, as soon as its filled ad view is on screen
                adapter.data.forEachIndexed { index, item ->
                    if (item.type == 5 && !adPositions.contains(index)) {
                        // Holders exist only for laid-out rows, so off-screen ad rows yield null
                        // and are retried on a later scroll.
                        val viewRoot = (adapter.recyclerViewOrNull?.findViewHolderForLayoutPosition(index) as BaseViewHolder?)?.getViewOrNull<View>(R.id.rootId)
                        val localVisibleRect = Rect()
                        // getLocalVisibleRect is true when any part of the root is on screen, so a
                        // partly visible ad counts. A null root counts as not visible.
                        val isVisibleForAd = viewRoot?.getLocalVisibleRect(localVisibleRect) ?: false
                        if (isVisibleForAd) {
                            // The container must hold a child that itself has children, meaning an
                            // ad view was filled. An empty slot is not recorded and gets checked
                            // again on the next scroll.
                            if ((viewRoot as ViewGroup).childCount > 0) {
                                // Precondition: the first child of the ad root must be a
                                // ViewGroup, or this cast throws.
                                val childAt = viewRoot.getChildAt(0) as ViewGroup
                                if (childAt.childCount > 0) {
                                    // The index is recorded before the ad manager and id checks.
                                    // An index skipped for a missing manager or a blank id is
                                    // therefore never retried.
                                    adPositions.add(index)
                                    if (NewsSdk.adManager != null) {
                                        val adIdStr = WBYKVADManager.getAdId()
                                        if (!adIdStr.isNullOrBlank()) {
                                            // adManager was checked just above, so scene is
                                            // normally the NEWS_FEED scene id as text. It is an
                                            // empty string only if adManager became null in
                                            // between.
                                            val scene = (if (NewsSdk.adManager != null) BuddySceneName.NEWS_FEED.sceneId else "").toString()
                                            // Each ad row logs two events: this fixed-name one
                                            // with the scene, then one whose name and keys come
                                            // from Accewean, carrying the ad id, the scene and two
                                            // fixed values.
                                            EventLogger.logEvent("100519", "scene" to scene)
                                            EventLogger.logEvent(Accewean.decodeName("sjkawecavazb"),
                                                Accewean.decodeKey("zdfid_ytjicnnu") to adIdStr,
                                                Accewean.decodeKey("reknqencfs") to scene,
                                                Accewean.decodeKey("gehpmyjts_idna") to "2",
                                                Accewean.decodeKey("d1iekpxyut") to "111"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })

        binding.ivTop.setOnClickListener(ScrollTopClickListener(this, 1))
        binding.srLayout.resetNoMoreData()
        // Refresh and load more each get their own NewsListFragmentListener, separate from the
        // click listener, so these three instances share no state with each other.
        binding.srLayout.setOnRefreshListener(NewsListFragmentListener(this))
        binding.srLayout.setOnLoadMoreListener(NewsListFragmentListener(this))
    }


    /**
     * Set from outside this class. While it is null, the NewsView branches in showNewsList do
     * nothing.
     */
    var newsView: NewsView? = null
    /**
     * Reused across calls and cleared each time before the titles are appended.
     */
    val contentBuilder = StringBuilder()

    /**
     * Receives either a view model list with ad slots already inserted or the raw cached list. The
     * order is: dismiss a dialog, set the empty view, replace the rows, then build and show the
     * title text.
     */
    fun showNewsList(list: List<DetailData>) {

        if(activity is Factuivity){
            (activity as? Factuivity)?.run {
                if (NewsSdk.adManager != null && false) {
                    runCatching { loadingDialog.dismissAllowingStateLoss() }.onFailure { it.printStackTrace() }
                }
            }
        }else{
            // For hosts other than Factuivity, the NewsView dialog is dismissed only when it is
            // added. dismissAllowingStateLoss does not fail after state is saved, and any other
            // failure is printed.
            newsView?.run {
                if (dialog.isAdded) {
                    runCatching { dialog.dismissAllowingStateLoss() }.onFailure { it.printStackTrace() }
                }
            }
        }

        // A new empty view is inflated on every call, with no parent, and given the no-data text.
        val view = LayoutInflater.from(context).inflate(R.layout.conlty, null)
        view.findViewById<TextView>(R.id.tvNoData)?.text = getString(R.string.fitdle)


        // This is set before the empty check, so an empty first result shows this view instead of
        // rows.
        adapter.setEmptyView(view)

        // An empty result keeps the current rows and the hasData flag unchanged.
        if (list.isEmpty()) return
        if (!hasData) hasData = true

        // adapter.data is the adapter's live backing list, so the edits below change its rows
        // directly.
        val currentData = adapter.data
        when {
            // The incoming list is the adapter's own backing list, so it is copied first.
            // Otherwise clear() would also empty the source.
            list === currentData -> {
                if (list.isEmpty()) {
                    currentData.clear()
                } else {
                    val copy = ArrayList(list)
                    currentData.clear()
                    currentData.addAll(copy)
                }
            }
            else -> {
                currentData.clear()
                if (list.isNotEmpty()) {
                    currentData.addAll(list)
                }
            }
        }
        // Rebinds every row, ad rows included. adPositions is not cleared, so indices already
        // reported stay reported even when other items now sit there.
        adapter.notifyDataSetChanged()


        // contentBuilder holds the titles of this call only. A null or blank title is replaced by
        // fallbackText.
        contentBuilder.clear()
        // Titles are joined with no separator. For example, "A", then a null title with
        // fallbackText "B", gives "AB".
        list.forEach { contentBuilder.append(if (it.title.isNullOrBlank()) it.fallbackText else it.title) }
        val c = contentBuilder.toString()
        // Blank text skips display, so whatever was shown before stays untouched.
        if (c.isNotBlank()) {
            // Any failure while showing the text is swallowed.
            runCatching {
                when {
                    // A NewsView is preferred when NewsSdk.useNewsView is set and one exists.
                    // Otherwise a Factuivity host gets a banner, and otherwise newsView, which may
                    // be null, gets the text.
                    NewsSdk.useNewsView && newsView != null -> {
                        newsView?.clear()
                        newsView?.show(c)
                    }
                    activity is Factuivity -> {
                        (activity as Factuivity).bindBanner(c)
                    }
                    else -> newsView?.show(c)
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ExpisionBinding = ExpisionBinding.inflate(inflater)

    companion object
}
