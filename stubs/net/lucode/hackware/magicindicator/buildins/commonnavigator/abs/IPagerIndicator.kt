// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.view.View

interface IPagerIndicator {
    /** Marks the title view at the selected position. */
    fun onPageSelected(titleView: View)
}
