/*
 * Draws a vertical bar gauge: a rounded track 20 px wide and 100 dp tall, then a fill of the same
 * width that grows upward from the bottom as fraction rises.
 */
package com.taltador.yipro.weather.view.activity.fieldView

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.taltador.yipro.weather.util.system.dpToPx
import com.taltador.yipro.weather.view.theme.BarFillColor
import com.taltador.yipro.weather.view.theme.BarTrackColor

class FillLevelDrawer(
    private val fraction: Double
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.apply {
            drawRoundRect(
                color = BarTrackColor,
                size = Size(20f, dpToPx(100f)),
                cornerRadius = CornerRadius(8f.dp.toPx()),
                topLeft = Offset.Zero
            )
            // The fill height is 100 dp times fraction/10, and its top is pushed down by the rest
            // of the track, so it sits on the bottom edge; fraction 4 gives 40 dp of fill starting
            // 60 dp down, and only values from 0 to 10 stay inside the track.
            drawRoundRect(
                color = BarFillColor,
                topLeft = Offset(0f, dpToPx(100f) * (1 - 0.1f * fraction.toFloat())),
                size = Size(20f, dpToPx(100f) * (0.1f * fraction.toFloat())),
                cornerRadius = CornerRadius(8f.dp.toPx())
            )
        }
    }
}
