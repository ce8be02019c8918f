// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a scrolling row of the adapter's title views
// over its indicator, following the selected page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    var adapter: CommonNavigatorAdapter? = null
    private val titles = LinearLayout(context)
    private var indicator: IPagerIndicator? = null
    private var selected = 0

    override fun onAttachToMagicIndicator() {
        removeAllViews()
        titles.removeAllViews()
        val adapter = adapter ?: return
        val scroll = HorizontalScrollView(context)
        val content = FrameLayout(context)
        for (i in 0 until adapter.getCount()) {
            titles.addView(adapter.getTitleView(context, i) as View, LinearLayout.LayoutParams(-2, -1))
        }
        content.addView(titles, LayoutParams(-2, -1))
        adapter.getIndicator(context)?.let {
            indicator = it
            content.addView(it as View, LayoutParams(-1, -1))
        }
        scroll.addView(content, LayoutParams(-2, -1))
        addView(scroll, LayoutParams(-1, -1))
        onPageSelected(selected)
    }

    /**
     * Scrolling is ignored, so titles and indicator change only when a page is selected; the
     * library's navigator moves them during the swipe.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        selected = position
        val count = titles.childCount
        for (i in 0 until count) {
            val title = titles.getChildAt(i) as IPagerTitleView
            if (i == position) title.onSelected(i, count) else title.onDeselected(i, count)
        }
        if (position < count) indicator?.onPageSelected(titles.getChildAt(position))
    }

    override fun onPageScrollStateChanged(state: Int) = Unit
}
