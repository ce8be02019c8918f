/*
 * Feeds the screen's customIndicator one colored title per NewsChannel plus a fixed-width
 * underline, and tapping a title moves vpNews to that channel's page.
 */
package com.Norviren

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import com.taltador.saioy.proweat.R
import com.zaldafen.news.op.view.PagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class FactuivityTitleAdapter(val id: List<NewsChannel>, val context: Factuivity) : CommonNavigatorAdapter() {

    override fun getIndicator(context: Context): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.apply {
            // MODE_EXACTLY makes the underline exactly this 40 dp wide whatever the title width,
            // and yOffset raises it 1.5 dp from the bottom.
            lineWidth = UIUtil.dip2px(context, 40.0).toFloat()
            mode = LinePagerIndicator.MODE_EXACTLY
            yOffset = UIUtil.dip2px(context, 1.5).toFloat()
            setColors(ColorUtils.getColor(R.color.graviplace))
        }
        return indicator
    }

    override fun getTitleView(context: Context, index: Int): PagerTitleView {
        val colorTransitionPagerTitleView = PagerTitleView(context)
        colorTransitionPagerTitleView.apply {
            // The navigator asks for indices below getCount(), which is the list size, so this
            // lookup stays in range.
            text = this@FactuivityTitleAdapter.id[index].value
            textSize = 17.0f
            setMinScale(1.0f)
            setNormalColor(ColorUtils.getColor(R.color.colosarity))
            setSelectedColor(ColorUtils.getColor(R.color.graviplace))
            setOnClickListener {
                // The title position is used as the page position, so the channel list must be in
                // the same order as the pager's pages.
                this@FactuivityTitleAdapter.context.binding.vpNews.currentItem = index
            }
        }
        return colorTransitionPagerTitleView
    }

    override fun getCount(): Int {
        return id.size
    }
}
