// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: holds the navigator view and hands it the pager's events.
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var navigator: IPagerNavigator? = null
        set(value) {
            if (field === value) return
            // The old navigator gets no detach call here, unlike the library's setNavigator.
            removeAllViews()
            field = value
            if (value is View) {
                addView(value, LayoutParams(-1, -1))
                value.onAttachToMagicIndicator()
            }
        }
}
