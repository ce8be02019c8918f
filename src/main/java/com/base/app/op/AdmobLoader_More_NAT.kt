/*
 * Loads AdMob native ads and fills inflated NativeAdView layouts with their assets. createAD
 * builds an AdLoader whose listener passes each lifecycle event to the report helpers it inherits
 * from IAdLoader. Those helpers receive the native ad captured by the loader, plus a
 * custom-targeting flag based on a stored time. renderAd later binds a loaded NativeAd to a
 * layout, fills text, media and icon assets, and swaps the result into the given container. Click,
 * impression and failure follow-ups run through the shared handler and runnables.
 */
package com.base.app.op

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import coil.Coil
import coil.request.ImageRequest

import com.blankj.utilcode.util.TimeUtils
import com.taltador.saioy.proweat.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import common.core.util.helper.KeyValueStore
import common.core.util.helper.StringDecoder

/**
 * A singleton that supplies the native-ad form of the IAdLoader contract for AdMob.
 */
object AdmobLoader_More_NAT : IAdLoader<NativeAd>() {
    // Walks up the hierarchy to the first parent whose class simple name matches the decoded name.
    @JvmStatic
    fun findAncestorView(vg: ViewParent?): ViewParent? {
        // The argument itself is tested before any parent, so a matching vg is returned unchanged.
        // When no ancestor matches, the climb ends at a null parent and returns null.
        return if (vg == null || vg.javaClass.simpleName.equals(
                StringDecoder.extractOddChars("ywmejivVqepsdofpsmborCpdaieokrbdanaA")
            )
        ) vg else findAncestorView(vg?.parent)
    }

    override fun createAD(
        context: Context,
        unitId: String,
        delay: Int,
        slot: Int,
        container: ViewGroup?,
        autoUpdate: Boolean,
        call: ((Any?) -> Unit)?
    ) {
        // Holds the ad handed to forNativeAd, so later listener callbacks can pass it to
        // reporting. It stays null until that callback has run.
        var nativeAd: Any? = null
        val adLoader = AdLoader.Builder(context, unitId)
            .forNativeAd {
                nativeAd = it
            }
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                    .build()
            )
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    // Each report call in this listener passes the same fixed numeric arguments,
                    // along with unitId and delay.
                    reportClick(unitId, 2, 1, delay)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    reportClose(
                        context,
                        unitId,
                        2,
                        1,
                        delay,
                        1,
                        container
                    )
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    // The error code becomes a string next to the SDK message. The flags ask to
                    // retry on the next line rather than the next provider, and call is forwarded
                    // so the caller can be told.
                    reportFailure(
                        context,
                        unitId,
                        delay,
                        2,
                        1,
                        autoUpdate,
                        1,
                        container,
                        error.code.toString(),
                        error.message,
                        isNextProvider = false,
                        isNextLine = true,
                        call
                    )
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    reportImpression(2, 1, delay, nativeAd, unitId, true)
                    // Besides the immediate report, a follow-up ImpressionRunnable runs on the
                    // shared handler one second after the impression.
                    handler.postDelayed(ImpressionRunnable(context, unitId, delay, 2), 1000)
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    reportLoaded(delay, 2, 1, nativeAd, unitId, true)
                }
            })
            .build()
        val builder = AdRequest.Builder()
        // Defaults to 0 when nothing is stored.
        val timestamp = KeyValueStore.getLong(0L, "ADMOB_TARGET_LAST_TIME")
        if (ADSDK.newUserTargeting) {
            // Sends NEW when the stored time falls on today and OLD otherwise. With the default of
            // 0 the time lies long in the past, so the value is OLD.
            if (TimeUtils.isToday(timestamp)) builder.addCustomTargeting("NEW_USER", "NEW")
            else builder.addCustomTargeting("NEW_USER", "OLD")
        }
        val request = builder.build()
        adLoader.loadAd(request)
    }

    override fun renderAd(
        ad: NativeAd,
        context: Context,
        unitId: String,
        delay: Int,
        container: ViewGroup?,
        timeout: Long,
        layout: Int,
        call: (Any?) -> Unit,
        reward: (subType: Any?, data: Any?) -> Unit
    ): View? {
        // The layout is inflated without a parent, so it has no parent yet. The cast throws if the
        // layout's root is not a NativeAdView.
        val adView =
            LayoutInflater.from(context).inflate(layout, null) as NativeAdView

        // Registering each asset view on the NativeAdView lets the SDK link taps and measurement
        // to those views. The layout must contain these IDs, or findViewById returns null for
        // them.
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)

        (adView.headlineView as? TextView)?.text = ad.headline ?: ""

        val mediaContent = ad.mediaContent
        adView.mediaView?.mediaContent = mediaContent

        // A missing advertiser or call to action becomes INVISIBLE and keeps its space, while a
        // missing icon below becomes GONE and gives up its space.
        if (ad.advertiser == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            if (adView.advertiserView != null && adView.advertiserView is TextView) {
                (adView.advertiserView as? TextView)?.text = ad.advertiser ?: ""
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
            (adView.iconView as? ImageView)?.let {
                val icon = ad.icon?.uri
                // Coil loads the icon URI asynchronously and writes it straight into the ImageView
                // once it arrives.
                val request = ImageRequest.Builder(it.context)
                    .data(icon)
                    .target(it)
                    .build()
                Coil.imageLoader(it.context).enqueue(request)
            }
            adView.iconView?.visibility = View.VISIBLE
        }
        // Called after every asset view is filled, so the SDK registers the completed view.
        adView.setNativeAd(ad)

        container?.visibility = View.VISIBLE
        // Clears whatever the container showed before, so only this ad view remains inside it.
        container?.removeAllViews()
        runCatching {
            (adView.parent as? ViewGroup)?.removeView(adView)
        }

        container?.addView(adView)

        // A timeout of 0 skips the delayed ViewRevealRunnable; any other value posts it to run
        // after the view is attached.
        if (timeout != 0L) {
            adView.post(ViewRevealRunnable(adView, timeout, 2))
        }
        // The result is always null. The ad view reaches the screen only by being added to
        // container, so nothing is shown when container is null.
        return null
    }
}
