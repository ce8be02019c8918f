/*
 * Hosts a tabbed news screen. onPostInit asks the view model for news, and each list emitted on
 * newsLiveData replaces tabList and rebuilds the pager pages and the tab indicator from it. Pages
 * and TabNavigatorAdapter read the same channel list in the same order, so tab i matches page i. A
 * speak button switches between two configured icons while a text is read aloud, and a banner is
 * loaded into flBanner after a short delay once the screen is resumed.
 */
package welnolor.Solupple.texteigh

import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.news.base.BaseActivity
import app.news.base.FragmentPageAdapter
import app.news.base.KvUtils
import app.news.base.NewsViewModel
import com.Norviren.NewsChannel
import com.Norviren.NewsListFragment
import com.Norviren.DataFormatter
import com.zaldafen.news.op.view.NewsView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast

import coil.load

import com.blankj.utilcode.util.ColorUtils
import com.taltador.saioy.proweat.R
import com.gyf.immersionbar.ImmersionBar
import com.zaldafen.news.databinding.MeltrraceBinding
import com.zaldafen.news.op.MusicPlayerManager
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.SceneEnum
import com.zaldafen.news.op.view.LoadingNewsDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class NewsActivity : BaseActivity<MeltrraceBinding, NewsViewModel>() {

    /**
     * Set true when the speak button is tapped and reset by loadRightIcon; MediaDoneListener
     * reloads the icon without resetting it.
     */
    var iconLoaded = false
    /**
     * True while a banner load waits for the RESUMED state; onResume returns early while it is
     * set.
     */
    var resumed = false
    val loadingDialog = LoadingNewsDialog()
    val tabList = ArrayList<NewsChannel>()

    override fun onPreInit() {
        viewModel.newsLiveData.observe(this) { list ->
            tabList.clear()
            tabList.addAll(list)
            prepareView()
        }

        NewsSdk.adProvider?.let {
            val size = it.bannerSize()
            // runCatching swallows the IndexOutOfBoundsException when bannerSize has fewer than
            // two entries; with exactly one entry the width is set and the height keeps its old
            // value.
            kotlin.runCatching {
                NewsSdk.bannerWidth = size[0]
                NewsSdk.bannerHeight = size[1]
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): MeltrraceBinding {
        return MeltrraceBinding.inflate(inflater)
    }

    fun setSpeakClick(speakStr: String) {
        // flag is true only when no news language is stored (null or empty); otherwise the speak
        // button gets neither an icon nor a click listener.
        val flag = (KvUtils.getString("KEY_NEWS_LANGUAGE", "") ?: "") == ""
        if (!flag) return
        // At least two icons are needed: index 0 is the idle icon, and index 1 is shown from the
        // tap until playback ends.
        if (NewsSdk.newsConfig?.speakIcons() != null && NewsSdk.newsConfig?.speakIcons()!!.size >= 2) {
            binding.right.load(NewsSdk.newsConfig?.speakIcons()!![0])
            binding.right.setOnClickListener {
                iconLoaded = true
                binding.right.load(NewsSdk.newsConfig?.speakIcons()!![1])
                // Both stop outcomes restore the idle icon; only a PLAYING progress report starts
                // reading speakStr, and its MediaDoneListener restores the icon when reading
                // finishes.
                NewsSdk.stopAllMedia(success = { loadRightIcon() }, error = { loadRightIcon() }, progress = { state ->
                    if (state == MusicPlayerManager.PlayState.PLAYING.value) {
                        NewsSdk.playMedia(speakStr, SceneEnum.HOME.value, 0, MediaDoneListener(this))
                    }
                })
            }
        }
    }

    fun loadRightIcon() {
        iconLoaded = false
        if (NewsSdk.newsConfig?.speakIcons()?.isNotEmpty() == true) {
            binding.right.load(NewsSdk.newsConfig?.speakIcons()!![0])
        }
    }


    override fun initViews() {
        val color = ColorUtils.getColor(R.color.chartnitor)
        binding.center.setTextColor(color)
        binding.center.gravity = Gravity.CENTER
        binding.llTitle.setBackgroundColor(ColorUtils.getColor(R.color.depble))
        binding.customIndicator.setBackgroundColor(ColorUtils.getColor(R.color.depble))
        binding.viewLine.setBackgroundColor(ColorUtils.getColor(R.color.absuuine))
        binding.vpNews.setBackgroundColor(ColorUtils.getColor(R.color.depble))
        ImmersionBar.with(this).titleBar(binding.llTitle).statusBarDarkFont(true).init()
        binding.left.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onPostInit() {
        if (NewsSdk.newsConfig != null) {
            if (NewsSdk.newsConfig?.showLoading() == true) {
                loadingDialog.show(this)
            }
        }
        // The tabs are built only when newsLiveData emits, through the observer registered in
        // onPreInit.
        viewModel.loadNews()
    }

    private fun prepareView() {
        binding.vpNews.registerOnPageChangeCallback(PagerScrollListener(this))
        val pages = ArrayList<Fragment>()
        // Each channel's name becomes the fragment's CATEGORY argument, while its tab shows the
        // channel's value.
        tabList.forEach { pages.add(NewsListFragment().apply { arguments = bundleOf("CATEGORY" to it.name); newsView = NewsView(this@NewsActivity) }) }
        binding.vpNews.adapter = FragmentPageAdapter(this, pages)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = TabNavigatorAdapter(tabList, this)

        binding.customIndicator.navigator = commonNavigator
    }


    override fun onDestroy() {
        super.onDestroy()
        // shownIds lives on DataFormatter rather than on this activity, so it is emptied here when
        // the screen goes away.
        DataFormatter.shownIds.clear()
        binding.flBanner.removeAllViews()
    }

    override fun onResume() {
        super.onResume()
        if (resumed) return
        // Shows the banner after a short delay, once the screen is resumed
        lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            resumed = true
            // The banner load runs only while the activity is at least RESUMED, and suspends until
            // then if the screen was paused during the delay.
            lifecycle.whenStateAtLeast(Lifecycle.State.RESUMED) {
                NewsSdk.adProvider?.loadBanner(this@NewsActivity, binding.flBanner)
                // Clearing the flag lets a later onResume load a fresh banner.
                resumed = false
            }
        }
    }


}
