/*
 * Requests native ads from the com.thinkup SDK and renders a loaded one into a container supplied
 * by the caller. createAD creates a new TUNative for each call, applies the shared size extras and
 * reports failure or success through IAdLoader with the fixed codes 2 and 2. show registers
 * impression, click and close listeners on the ad. It then renders the ad either as an express ad
 * or through an inflated self-render layout, and attaches the resulting TUNativeAdView to group
 * through attachToContainer.
 */
package com.base.app.op.topon

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.base.app.op.IAdLoader
import com.blankj.utilcode.util.SizeUtils
import com.thinkup.core.api.AdError
import com.thinkup.core.api.TUAdInfo
import com.thinkup.nativead.api.NativeAd
import com.thinkup.nativead.api.TUNative
import com.thinkup.nativead.api.TUNativeAdView
import com.thinkup.nativead.api.TUNativeDislikeListener
import com.thinkup.nativead.api.TUNativeEventExListener
import com.thinkup.nativead.api.TUNativeNetworkListener
import com.thinkup.nativead.api.TUNativePrepareExInfo

object TopOnLoader_More_NAT :
    IAdLoader<NativeAd>() {


    /**
     * One map is shared by every request from this object; width and height are 320 and 225 passed
     * through SizeUtils.dp2px.
     */
    private val localExtras = hashMapOf<String, Any>(
        // Used for ads max width  and height
        "key_width" to SizeUtils.dp2px(320f),
        "key_height" to SizeUtils.dp2px(225f),
        "ad_click_confirm_status" to false
    )

    /**
     * Does nothing when either view is null or the view is already a child of the container.
     * Otherwise it empties the container and detaches the view from its current parent first,
     * because addView throws IllegalStateException for a view that still has a parent.
     */
    fun attachToContainer(contentView: ViewGroup?, selfRenderView: View?) {
        if (selfRenderView != null) {
            if (contentView != null) {
                if (contentView.indexOfChild(selfRenderView) == -1) {
                    if (contentView.childCount != 0) {
                        contentView.removeAllViews()
                    }

                    (selfRenderView.parent as? ViewGroup)?.removeView(selfRenderView)
                    try {
                        (selfRenderView.parent as ViewGroup?)?.removeView(selfRenderView)
                    } catch (e: Throwable) {
                    }
                    contentView.addView(selfRenderView)
                }
            }
        }

    }

    override fun createAD(
        context: Context,
        unitId: String,
        pageIndex: Int,
        adStyle: Int,
        group: ViewGroup?,
        canDrawView: Boolean,
        onADClose: ((Any) -> Unit)?
    ) {
        val nativeAd = TUNative(context, unitId, null)
        nativeAd.setAdListener(object : TUNativeNetworkListener {
            // A null adError turns both code and description into the string "null", since
            // toString is called on the null result.
            override fun onNativeAdLoadFail(adError: AdError?) {
                reportFail(
                    context, unitId, pageIndex, 2, 2, canDrawView,
                    1, group, adError?.code.toString(), adError?.desc.toString(), false, true,
                    onADClose
                )
            }

            override fun onNativeAdLoaded() {
                // The loaded ad is read from the TUNative instance captured by this listener.
                reportLoaded(
                    pageIndex, 2, 2, nativeAd.nativeAd, unitId, true
                )
            }
        })
        nativeAd.setLocalExtra(localExtras)
        nativeAd.makeAdRequest()
    }

    override fun show(
        ad: NativeAd, context: Context, unitId: String, pageIndex: Int,
        group: ViewGroup?, timeout: Long, adStyle: Int, call: (Any) -> Unit,
        reward: (clickedID: String, adObject: Any) -> Unit,
    ): View? {
        // The listeners are set before rendering so that impressions and clicks from the rendered
        // view reach the report methods. The video and deeplink callbacks are left empty.
        ad.setNativeEventListener(object : TUNativeEventExListener {
            override fun onAdImpressed(view: TUNativeAdView?, info: TUAdInfo?) {
                reportImpression(
                    2, 2, pageIndex, info, unitId, true
                )
            }

            override fun onAdClicked(view: TUNativeAdView?, info: TUAdInfo?) {
                reportClick(unitId, 2, 2, pageIndex)
            }

            override fun onDeeplinkCallback(view: TUNativeAdView?, info: TUAdInfo?, success: Boolean) {
            }

            override fun onAdVideoStart(view: TUNativeAdView?) {
            }

            override fun onAdVideoEnd(view: TUNativeAdView?) {
            }

            override fun onAdVideoProgress(view: TUNativeAdView?, progress: Int) {
            }
        })
        val nativeAdView = try {
            TUNativeAdView(context)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        val extraInfo = TUNativePrepareExInfo()
        // Express ads render into the container without a layout. Render errors are swallowed, and
        // the container is still attached below.
        if (ad.isNativeExpress) {
            try {
                ad.renderAdContainer(nativeAdView, null as View?)
            } catch (e: Throwable) {
            }
        } else {
            try {
                // Failures in inflation or binding return null. Failures in renderAdContainer or
                // prepare, caught by the inner try, are ignored and display continues.
                val selfRenderView = View.inflate(context, adStyle, null as ViewGroup?)
                attachToContainer(nativeAdView, selfRenderView)
                selfRenderView.visibility = View.VISIBLE
                // The inflated layout is already inside nativeAdView when it is bound, and the
                // same extraInfo passed here is later given to prepare.
                SelfRenderViewUtil.bindSelfRenderView(context, ad.adMaterial, selfRenderView, extraInfo)

                try {
                    ad.renderAdContainer(nativeAdView, selfRenderView)
                    ad.prepare(nativeAdView, extraInfo)
                } catch (e: Throwable) {
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        try {
            // Clears the container and destroys the ad when its close button is clicked
            ad.setDislikeCallbackListener(object : TUNativeDislikeListener() {
                override fun onAdCloseButtonClick(view: TUNativeAdView?, info: TUAdInfo?) {
                    group?.removeAllViews()
                    ad.destory()
                }
            })
            group?.visibility = View.VISIBLE
            // The ad reaches the screen only through this attachment; with a null group,
            // attachToContainer does nothing.
            attachToContainer(group, nativeAdView)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return null
    }

}
