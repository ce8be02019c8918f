/*
 * Passes every ViewPager2 scroll, scroll-state and selection callback unchanged to the tab
 * indicator's navigator, so the indicator follows both swipes and programmatic page changes. While
 * the navigator is still null, before prepareView assigns it, the forward is skipped.
 */
package welnolor.Solupple.texteigh

import androidx.viewpager2.widget.ViewPager2

class PagerScrollListener(private val fragment: NewsActivity) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        fragment.binding.customIndicator.navigator?.onPageScrolled(
            position,
            positionOffset,
            positionOffsetPixels
        )
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        fragment.binding.customIndicator.navigator?.onPageScrollStateChanged(state)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        fragment.binding.customIndicator.navigator?.onPageSelected(position)
    }
}
