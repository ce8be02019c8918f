/*
 * Loads native ads through the Google Mobile Ads AdLoader and inflates a layout to display a
 * loaded one. createAD builds a loader whose native-ad callback and AdListener share one holder
 * for the latest delivered ad. The listener forwards close, failure, impression, load and click
 * events to the report methods inherited from IAdLoader, each with the fixed codes 2 and 1. The
 * request may carry a NEW_USER custom targeting value. show runs separately: it takes an already
 * loaded NativeAd, fills the asset views of the inflated NativeAdView and binds the ad to it.
 */
package com.base.app.op

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.news.base.KvUtils
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.TimeUtils
import com.taltador.saioy.proweat.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref

object AdmobLoader_News_NAT :
    IAdLoader<NativeAd>() {

    private val loadedAds = ArrayList<NativeAd>()
    override fun createAD(
        context: Context,
        unitId: String,
        pageIndex: Int,
        adStyle: Int,
        group: ViewGroup?,
        canDrawView: Boolean,
        onADClose: ((Any) -> Unit)?
    ) {
        val ad = com.google.android.gms.ads.AdLoader.Builder(context, unitId)
        // Mutable holder so the lambda below and the AdListener callbacks see the same ad. Because
        // loadAds may request several ads, each delivery overwrites it, and the callbacks then
        // refer to the most recent one.
        val mAD = Ref.ObjectRef<NativeAd>()
        // OnNativeAdLoadedListener implementation.
        ad.forNativeAd { unifiedNativeAd: NativeAd? ->
            mAD.element = unifiedNativeAd!!
        }

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        ad.withNativeAdOptions(adOptions)

        val adLoader = ad.withAdListener(object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                reportClose(
                    context, unitId, 2, 1,
                    pageIndex, 1, group
                )
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                reportFail(
                    context, unitId, pageIndex, 2, 1, canDrawView,
                    1, group, error.code.toString(), error.message, true, false,
                    onADClose
                )
            }

            override fun onAdImpression() {
                super.onAdImpression()
                reportImpression(
                    2, 1, pageIndex, mAD.element,
                    unitId, false
                )
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // Only a non-null ad is recorded, but reportLoaded still runs and receives the
                // holder even when it is empty.
                mAD.element?.let { loadedAds.add(it) }
                reportLoaded(
                    pageIndex, 2, 1, mAD.element, unitId, false
                )
            }

            override fun onAdClicked() {
                super.onAdClicked()
                reportClick(unitId, 2, 1, pageIndex)
            }

        }).build()
        val builder = AdRequest.Builder()
        // 设置新旧用户
        val mEnterTime = KvUtils.kv?.decodeLong("ADMOB_TARGET_LAST_TIME", 0L) ?: 0L
        // Targeting is added only when ADSDK.canTargeting allows it; otherwise the request carries
        // no NEW_USER key.
        if (ADSDK.canTargeting) {
            if (TimeUtils.isToday(mEnterTime)) {
                builder.addCustomTargeting("NEW_USER", "NEW")
            } else {
                builder.addCustomTargeting("NEW_USER", "OLD")
            }
        }

        val adRequest = builder.build()
        // Asks for ADSDK.nativeAdCount ads in one call, and each of them passes through the
        // forNativeAd callback above.
        adLoader.loadAds(adRequest, ADSDK.nativeAdCount)
    }

    override fun show(
        ad: NativeAd, context: Context, unitId: String, pageIndex: Int,
        group: ViewGroup?, timeout: Long, adStyle: Int, call: (Any) -> Unit,
        reward: (clickedID: String, adObject: Any) -> Unit,
    ): View? {
        // The adStyle layout must have a NativeAdView as its root, or this cast throws
        // ClassCastException. It is inflated without a parent, so attaching it is left to the
        // caller.
        val adView =
            LayoutInflater.from(context).inflate(adStyle, null) as NativeAdView
        // Set the media view.
        // Set other ad assets.
        adView.mediaView = adView.findViewById(R.id.ad_media);
        adView.headlineView = adView.findViewById(R.id.ad_headline);
        adView.bodyView = adView.findViewById(R.id.ad_body);
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action);
        adView.iconView = adView.findViewById(R.id.ad_app_icon);
        adView.priceView = adView.findViewById(R.id.ad_price);
        adView.starRatingView = adView.findViewById(R.id.ad_stars);
        adView.storeView = adView.findViewById(R.id.ad_store);
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser);

        (adView.headlineView as? TextView)?.text = ad.headline ?: ""


        adView.mediaView?.setMediaContent(ad.mediaContent)

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (ad.advertiser == null) {
            // INVISIBLE keeps the advertiser slot's space, while a missing icon below uses GONE
            // and collapses its slot.
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            adView.advertiserView?.let {
                if (it is TextView) {
                    (it as TextView).text = ad.advertiser ?: ""
                }
            }
            adView.advertiserView?.visibility = View.VISIBLE
        }

        if (ad.callToAction == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as? Button)?.text = ad.callToAction ?: ""
        }

        if (ad.icon == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            val img = adView.iconView as? ImageView
            // 请求网络图片，并加载到ImageView
            img?.let {
                val iconUri = ad.icon?.uri
                val imageLoader = Coil.imageLoader(it.context)
                val request = ImageRequest.Builder(it.context)
                    .data(iconUri)
                    .target(it)
                    .build()
                // Coil loads the icon asynchronously, so the view can be made visible and returned
                // before the image arrives.
                imageLoader.enqueue(request)
            }
            adView.iconView?.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(ad)
        return adView
    }
}
