// Stand-in for LabelsView (com.donkingliang.labels), which no registry serves: a row of label texts.
package com.donkingliang.labels

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Puts all labels in one LinearLayout row that never wraps; the library's LabelsView flows them
 * onto further lines.
 */
class LabelsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var textColor = 0xFF666666.toInt()
    private var background: Drawable? = null

    fun setLabelTextColor(color: Int) {
        textColor = color
        for (i in 0 until childCount) (getChildAt(i) as TextView).setTextColor(color)
    }

    fun setLabelBackgroundDrawable(drawable: Drawable?) {
        background = drawable
        for (i in 0 until childCount) getChildAt(i).background = drawable?.constantState?.newDrawable()
    }

    fun setLabels(labels: List<String>?) {
        removeAllViews()
        val gap = (4 * resources.displayMetrics.density).toInt()
        labels.orEmpty().forEach { label ->
            addView(TextView(context).apply {
                text = label
                textSize = 11f
                setTextColor(textColor)
                setPadding(gap, 0, gap, 0)
                this.background = this@LabelsView.background?.constantState?.newDrawable()
            }, LayoutParams(-2, -2).apply { marginEnd = gap })
        }
    }
}
