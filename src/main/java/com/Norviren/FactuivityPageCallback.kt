/*
 * Relays each ViewPager2 page event to the method of the same name on the navigator of the
 * screen's customIndicator, so the indicator follows swipes and selection; while that navigator is
 * null, the events are dropped.
 */
package com.Norviren

import androidx.viewpager2.widget.ViewPager2

class FactuivityPageCallback(val context: Factuivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        context.binding.customIndicator.navigator?.onPageScrollStateChanged(state)
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        context.binding.customIndicator.navigator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        context.binding.customIndicator.navigator?.onPageSelected(position)
    }
}
