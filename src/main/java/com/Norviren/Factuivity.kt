package com.Norviren

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.viewbinding.ViewBinding
import coil.Coil
import coil.request.ImageRequest
import com.taltador.yipro.weather.StringFog
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OSUtils
import com.zaldafen.news.databinding.ReuniadobeBinding
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.view.LoadingNewsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.BannerClickListener

class Factuivity : Underamp<ReuniadobeBinding, Judgatly>() {

    var resumeTaskRunning = false

    val loadingDialog = LoadingNewsDialog()

    var isLoading = false
    val items = ArrayList<Any>()

    override fun setupViews() {
        // Observe the LiveData
        viewModel.newsLiveData.observe(this, NewsObserver(this, 1))

        val firstIcon = NewsSdk.firstConfig?.images
        if (firstIcon != null) {
            try {
                NewsSdk.firstIcon = firstIcon[0]
                NewsSdk.secondIcon = firstIcon[1]
            } catch (e: Throwable) {
                // Failures are ignored
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        return ReuniadobeBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        Surrotable.shownIds.clear()
        binding.flBanner.removeAllViews()
    }

    override fun onResume() {
        super.onResume()
        if (resumeTaskRunning) return
        lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            resumeTaskRunning = true
            lifecycle.whenResumed {
                if (NewsSdk.firstConfig != null) {
                    // The results are not used
                    binding
                    StringFog.decrypt(byteArrayOf())
                    StringFog.decrypt(byteArrayOf())
                }
                resumeTaskRunning = false
            }
        }
    }

    override fun initImmersionBar() {
        val bar = ImmersionBar.with(this)
        val statusBarView = binding.llTitle
        if (bar.OOPop == 0) {
            bar.OOPop = 1
        }

        val params = bar.obUOo
        params.PPopp = statusBarView
        params.UboOP = true
        params.OPUO = true

        if (!OSUtils.isMIUI6Later()) {
            OSUtils.isFlymeOS4Later()
        }

        bar.PPopO()
        binding.left.setOnClickListener(BackClickListener(this, 0))
    }

    override fun onReady() {
        // The flag is always null, so the dialog is never shown
        val showLoading: Boolean? = null
        if (NewsSdk.secondConfig != null && showLoading == true) {
            loadingDialog.show(this@Factuivity)
        }
        viewModel.loadNews()
    }

    fun bindBanner(holder: String) {
        val language = Indicacable.getString("KEY_NEWS_LANGUAGE", "")
        if (!language.isNullOrEmpty()) {
            return
        }
        if (NewsSdk.secondConfig?.images != null && NewsSdk.secondConfig?.images!!.size >= 2) {
            // 使用第一张加载即可
            val banner =
                NewsSdk.secondConfig?.images!![0]
            val right = binding.right
            Coil.imageLoader(right.context)
                .enqueue(ImageRequest.Builder(right.context).data(banner).target(right).build())
            binding.right.setOnClickListener(BannerClickListener(1, this, holder))
        }

    }

    fun reloadBanner() {
        isLoading = false
        val images = NewsSdk.secondConfig?.images ?: return
        if (images.isNotEmpty()) {
            val banner = images[0]
            val right = binding.right
            Coil.imageLoader(right.context)
                .enqueue(ImageRequest.Builder(right.context).data(banner).target(right).build())
        }
    }
}
