/*
 * Scales a tab title by selection state: selecting restores full size, and deselecting shrinks it
 * to minScale, which is 0.75 unless setMinScale changes it.
 */
package com.zaldafen.news.op.view

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** A channel tab title: the selected one at full size, the others at minScale. */
class PagerTitleView(context: Context) : SimplePagerTitleView(context) {
    private var minScale = 0.75f

    /**
     * A new scale takes effect at the next deselection; a title that is already deselected keeps
     * its old size.
     */
    fun setMinScale(scale: Float) {
        minScale = scale
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        scaleX = 1f
        scaleY = 1f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        scaleX = minScale
        scaleY = minScale
    }
}
