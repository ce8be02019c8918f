/*
 * Builds the tab strip for the news pager: one title view per channel, a fixed-width underline
 * indicator, and tab clicks that move the pager to the tapped index. titles is the activity's own
 * tabList, so getCount follows that list as it is refilled. The indicator's position updates
 * arrive through PagerScrollListener rather than from this adapter.
 */
package welnolor.Solupple.texteigh

import android.content.Context

import com.blankj.utilcode.util.ColorUtils
import com.taltador.saioy.proweat.R
import com.zaldafen.news.op.view.PagerTitleView

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import com.Norviren.NewsChannel

class TabNavigatorAdapter(
    private val titles: List<NewsChannel>,
    private val vp: NewsActivity
) : CommonNavigatorAdapter() {
    override fun getCount(): Int {
        return titles.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val colorTransitionPagerTitleView = PagerTitleView(context)
        val text =
            titles[index].value
        colorTransitionPagerTitleView.text = text
        colorTransitionPagerTitleView.textSize = 17f
        colorTransitionPagerTitleView.setMinScale(1f)

        colorTransitionPagerTitleView.normalColor = ColorUtils.getColor(R.color.removefake)
        colorTransitionPagerTitleView.selectedColor = ColorUtils.getColor(R.color.modemstort)

        colorTransitionPagerTitleView.setOnClickListener {
            // The smooth scroll fires the pager callbacks, and those move the indicator under this
            // tab.
            vp.binding.vpNews.setCurrentItem(index, true)

        }
        return colorTransitionPagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val lineWidth = UIUtil.dip2px(context, 40.0).toFloat()
        val indicator = LinePagerIndicator(context)
        indicator.lineWidth = lineWidth
        // MODE_EXACTLY draws the underline at lineWidth regardless of title width; for example,
        // 40dp at density 2.0 is about 80 px.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.yOffset = UIUtil.dip2px(context, 1.5).toFloat()
        indicator.setColors(ColorUtils.getColor(R.color.modemstort))
        return indicator
    }
}
