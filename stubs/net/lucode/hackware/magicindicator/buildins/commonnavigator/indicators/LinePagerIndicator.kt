// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a line under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

class LinePagerIndicator(context: Context) : View(context), IPagerIndicator {
    var lineWidth = 0f
    var lineHeight = 3 * context.resources.displayMetrics.density
    var mode = MODE_MATCH_EDGE
    var yOffset = 0f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var left = 0f
    private var right = 0f

    fun setColors(vararg colors: Int) {
        // Only the first colour is kept; MagicIndicator's indicator takes one colour per title and
        // blends them while paging.
        paint.color = colors.firstOrNull() ?: 0
        invalidate()
    }

    override fun onPageSelected(titleView: View) {
        val width = if (mode == MODE_EXACTLY) lineWidth else titleView.width.toFloat()
        val center = titleView.left + titleView.width / 2f
        left = center - width / 2
        right = center + width / 2
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(left, height - yOffset - lineHeight, right, height - yOffset, paint)
    }

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_EXACTLY = 2
    }
}
