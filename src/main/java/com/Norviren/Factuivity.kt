/*
 * Drives a news screen bound to ReuniadobeBinding. setupViews subscribes NewsObserver to the view
 * model's news LiveData and copies the first two speak icons into NewsSdk, initData styles the
 * status bar and wires the back button, and onReady starts viewModel.loadNews. The speak-icon list
 * from NewsSdk.newsConfig also feeds the binding.right image, which bindBanner and reloadBanner
 * load through Coil's shared image loader.
 */
package com.Norviren

import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.news.base.KvUtils
import coil.Coil
import coil.request.ImageRequest
import com.taltador.yipro.weather.StringFog
import com.gyf.immersionbar.ImmersionBar
import com.zaldafen.news.databinding.ReuniadobeBinding
import com.zaldafen.news.op.NewsSdk
import com.zaldafen.news.op.view.LoadingNewsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.BannerClickListener

class Factuivity : BindingActivity<ReuniadobeBinding, NewsViewModel>() {

    /**
     * Set once the resume task passes its 500 ms delay and cleared when its resumed block ends;
     * onResume skips launching a new task while it is true.
     */
    var resumeTaskRunning = false

    val loadingDialog = LoadingNewsDialog()

    var isLoading = false
    val items = ArrayList<Any>()

    override fun setupViews() {
        // Observe the LiveData
        viewModel.newsLiveData.observe(this, NewsObserver(this, 1))

        val firstIcon = NewsSdk.newsConfig?.speakIcons()
        if (firstIcon != null) {
            try {
                // A list with only one entry sets firstIcon before the index 1 read throws, so
                // secondIcon keeps whatever value it had.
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

    override fun inflateBinding(inflater: LayoutInflater): ReuniadobeBinding {
        return ReuniadobeBinding.inflate(inflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // DataFormatter.shownIds is held outside this activity, so without this clear its entries
        // would remain after the screen is destroyed.
        DataFormatter.shownIds.clear()
        binding.flBanner.removeAllViews()
    }

    override fun onResume() {
        super.onResume()
        if (resumeTaskRunning) return
        lifecycleScope.launch(Dispatchers.Main) {
            delay(500)
            resumeTaskRunning = true
            // whenResumed suspends until the lifecycle is at least RESUMED, so if the screen was
            // paused during the delay, the block waits for the next resume.
            lifecycle.whenResumed {
                if (NewsSdk.newsConfig != null) {
                    // The results are not used
                    binding
                    StringFog.decrypt(byteArrayOf())
                    StringFog.decrypt(byteArrayOf())
                }
                resumeTaskRunning = false
            }
        }
    }

    override fun initData() {
        ImmersionBar.with(this).titleBar(binding.llTitle).statusBarDarkFont(true).init()
        binding.left.setOnClickListener(BackClickListener(this, 0))
    }

    override fun onReady() {
        // The flag is always null, so the dialog is never shown
        val showLoading: Boolean? = null
        if (NewsSdk.newsConfig != null && showLoading == true) {
            loadingDialog.show(this@Factuivity)
        }
        viewModel.loadNews()
    }

    fun bindBanner(holder: String) {
        val language = KvUtils.getString("KEY_NEWS_LANGUAGE", "")
        // Any non-empty stored language ends here, so the banner is bound only when
        // KEY_NEWS_LANGUAGE is missing or empty.
        if (!language.isNullOrEmpty()) {
            return
        }
        // At least two icons are required, although only the one at index 0 is loaded; with zero
        // or one icon, nothing is loaded and no click listener is set.
        if (NewsSdk.newsConfig?.speakIcons() != null && NewsSdk.newsConfig?.speakIcons()!!.size >= 2) {
            // 使用第一张加载即可
            val banner =
                NewsSdk.newsConfig?.speakIcons()!![0]
            val right = binding.right
            Coil.imageLoader(right.context)
                .enqueue(ImageRequest.Builder(right.context).data(banner).target(right).build())
            binding.right.setOnClickListener(BannerClickListener(1, this, holder))
        }

    }

    fun reloadBanner() {
        // Unlike bindBanner, this loads the image when there is only one icon, and it leaves the
        // click listener as it was.
        isLoading = false
        val images = NewsSdk.newsConfig?.speakIcons() ?: return
        if (images.isNotEmpty()) {
            val banner = images[0]
            val right = binding.right
            Coil.imageLoader(right.context)
                .enqueue(ImageRequest.Builder(right.context).data(banner).target(right).build())
        }
    }
}
