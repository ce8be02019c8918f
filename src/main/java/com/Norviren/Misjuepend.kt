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
import com.Tordavan.Engraacity.Necary.Illion
import com.Tordavan.Engraacity.shoype.Accewean
import com.zaldafen.news.databinding.ExpisionBinding
import com.zaldafen.news.op.MediaStart
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.view.DetailData
import com.zaldafen.news.op.view.NewsView

/**
 * Feed screen for one news category. The adapter type is fixed when the instance is built, from
 * NewsSdk.useExpandable.
 */
class Misjuepend : Decolash<ExpisionBinding, Deputmeter>(){

    var category: String = ""
    var hasData = false


    override fun observeData() {
        viewModel.newsLiveData.observe(this) { list ->
            showNewsList(list)
        }
    }

    override fun loadInitialData() {
        arguments?.let { category = it.getString("CATEGORY", "") }
        // Cache key is country and language joined by an underscore, defaulting to "us_en". The
        // shared cache is reused only when its key matches and it holds items. Otherwise the view
        // model loads fresh news.
        val currentKey = "${Indicacable.getString("KEY_NEWS_COUNTRY", "us") ?: "us"}_${Indicacable.getString("KEY_NEWS_LANGUAGE", "en") ?: "en"}"
        val hasCache = NewsSdk.cacheKey == currentKey && NewsSdk.cachedNews.isNotEmpty()
        if (hasCache) showNewsList(NewsSdk.cachedNews) else viewModel.loadNews(category = category)

    }

    /**
     * Both adapters register view types 0 to 5, and an expandedPosition of -1 means no row is
     * expanded. The scroll listener below treats type 5 rows as ad slots.
     */
    val adapter: BaseMultiItemQuickAdapter<DetailData, BaseViewHolder> = if (NewsSdk.useExpandable) {
        Incruous().apply {
            expandedPosition = -1
            addItemType(0, R.layout.jerkical)
            addItemType(1, R.layout.uphilllevate)
            addItemType(2, R.layout.irreious)
            addItemType(3, R.layout.sanect)
            addItemType(4, R.layout.cosolt)
            addItemType(5, R.layout.memoraskip)
        }
    } else {
        Simake().apply {
            expandedPosition = -1
            addItemType(0, R.layout.jerkical)
            addItemType(1, R.layout.faultycannon)
            addItemType(2, R.layout.reneidal)
            addItemType(3, R.layout.fakaim)
            addItemType(4, R.layout.constigorge)
            addItemType(5, R.layout.complate)
        }
    }

    /**
     * List indices of ad rows already reported, so each index is reported at most once per
     * fragment instance.
     */
    val adPositions = ArrayList<Int>()

    /**
     * The size check guards against a stored expanded index that is past the end of the current
     * data.
     */
    fun resetExpanded() {
        when (adapter) {
            is Incruous -> {
                val expanded = adapter.expandedPosition
                if (expanded != -1 && adapter.data.size > expanded) {
                    adapter.data[expanded].selected = false
                    adapter.notifyItemChanged(adapter.expandedPosition)
                }
            }
            is Simake -> {
                val expanded = adapter.expandedPosition
                if (expanded != -1 && adapter.data.size > expanded) {
                    adapter.data[expanded].selected = false
                    adapter.notifyItemChanged(adapter.expandedPosition)
                }
            }
        }
    }


    override fun initViews() {
        binding.header.setBackgroundColor(ColorUtils.getColor(R.color.jostlelonged))
        binding.footer.setBackgroundColor(ColorUtils.getColor(R.color.jostlelonged))
        binding.footer.PPopU(ColorUtils.getColor(R.color.colosarity))


        binding.ivTop.load(R.drawable.phibay)
        binding.rvZalsaVia.adapter = adapter
        binding.rvZalsaVia.layoutManager = LinearLayoutManager(binding.rvZalsaVia.context)
        adapter.OpPpp = RefreshListener(this)

        binding.rvZalsaVia.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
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
                        val isVisibleForAd = viewRoot?.getLocalVisibleRect(localVisibleRect) ?: false
                        if (isVisibleForAd) {
                            // The container must hold a child that itself has children, meaning an
                            // ad view was filled. An empty slot is not recorded and gets checked
                            // again on the next scroll.
                            if ((viewRoot as ViewGroup).childCount > 0) {
                                val childAt = viewRoot.getChildAt(0) as ViewGroup
                                if (childAt.childCount > 0) {
                                    // The index is recorded before the ad manager and id checks.
                                    // An index skipped for a missing manager or a blank id is
                                    // therefore never retried.
                                    adPositions.add(index)
                                    if (NewsSdk.adManager != null) {
                                        val adIdStr = WBYKVADManager.getAdId()
                                        if (!adIdStr.isNullOrBlank()) {
                                            val scene = (if (NewsSdk.adManager != null) BuddySceneName.NEWS_FEED.sceneId else "").toString()
                                            Illion.trackEvent("100519", "scene" to scene)
                                            Illion.trackEvent(Accewean.decodeName("sjkawecavazb"),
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
        binding.srLayout.bbbOP()
        binding.srLayout.setOnRefreshListener(RefreshListener(this))
        binding.srLayout.setOnLoadMoreListener(RefreshListener(this))
    }


    var newsView: NewsView? = null
    val contentBuilder = StringBuilder()

    fun showNewsList(list: List<DetailData>) {

        if(activity is Factuivity){
            (activity as? Factuivity)?.run {
                if (NewsSdk.adHolder != null && false) {
                    runCatching { dialog.dismissAllowingStateLoss() }.onFailure { it.printStackTrace() }
                }
            }
        }else{
            newsView?.run {
                if (false) {
                    runCatching { dialog.dismissAllowingStateLoss() }.onFailure { it.printStackTrace() }
                }
            }
        }

        val view = LayoutInflater.from(context).inflate(R.layout.conlty, null)
        view.findViewById<TextView>(R.id.tvNoData).text = getString(R.string.fitdle)


        val quickAdapter =  adapter
        quickAdapter.run {
            // The item count is taken before the empty view is enabled. This lets the code tell
            // whether enabling it added a row.
            val _count = itemCount
            var _realView = true
            // The first call creates the container, using the inflated view's size or -1 x -1
            // (match parent). Later calls reuse it, copy the size, and send no notification.
            if (mEmptyLayout == null) {
                mEmptyLayout = FrameLayout(view.context)
                mEmptyLayout!!.layoutParams = view.layoutParams?.run { ViewGroup.LayoutParams(width, height) } ?: ViewGroup.LayoutParams(-1, -1)
            } else {
                _realView = false
                view.layoutParams?.let {
                    mEmptyLayout!!.layoutParams = mEmptyLayout!!.layoutParams.apply {
                        width = it.width
                        height = it.height
                    }
                }
            }
            mEmptyLayout!!.removeAllViews()
            mEmptyLayout!!.addView(view)
            isUseEmpty = true

            // If enabling the empty view added a row, only position 0 is announced. Otherwise the
            // whole list is refreshed.
            if (_realView && hasEmptyView()) {
                if(this.itemCount > _count){
                    notifyItemInserted(0)
                }else{
                    notifyDataSetChanged()
                }
            }
        }

        if (adapter is Incruous) {
            adapter.onExpandListener = object : MediaStart {}
        }
        if (adapter is Simake) {
            adapter.iconListener = object : MediaStart {}
        }

        // An empty result keeps the current rows and the hasData flag unchanged.
        if (list.isEmpty()) return
        if (!hasData) hasData = true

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
        adapter.notifyDataSetChanged()


        // contentBuilder is a field, so titles from every call accumulate. A blank title is
        // replaced by fallbackText.
        list.forEach { contentBuilder.append(if (it.title?.isBlank() == true) it.fallbackText else it.title) }
        val c = contentBuilder.toString()
        if (c.isNotBlank()) {
            // Any failure while showing the text is swallowed.
            runCatching {
                when {
                    NewsSdk.useNewsView && newsView != null -> {
                        newsView?.clear()
                        newsView?.show(c)
                    }
                    activity is Factuivity -> {
                        (activity as Factuivity).showNews(c)
                    }
                    else -> newsView?.show(c)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): ExpisionBinding = ExpisionBinding.inflate(inflater)

    companion object
}
