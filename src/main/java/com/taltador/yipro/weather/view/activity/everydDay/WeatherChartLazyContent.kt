/*
 * Adds the weather chart rows to a lazy list: one entry per element of items, each drawn by a
 * WeatherChartItemContent that receives the same index range, count, text measurer and builder.
 */
package com.taltador.yipro.weather.view.activity.everydDay

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.TextMeasurer
import kotlin.jvm.internal.Ref

class WeatherChartLazyContent(
    private val items: List<*>,
    private val startIndex: Int,
    private val endIndex: Int,
    private val firstIndexRef: Ref.IntRef,
    private val count: Int,
    private val lastIndexRef: Ref.IntRef,
    private val textMeasurer: TextMeasurer,
    private val contentBuilder: (Any?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The two IntRef boxes are passed by reference, so any index an item writes into them is
        // seen by the creator of this object and by every other item.
        scope.items(
            items.size,
            itemContent = WeatherChartItemContent(
                items,
                startIndex,
                endIndex,
                firstIndexRef,
                count,
                lastIndexRef,
                textMeasurer,
                contentBuilder
            )
        )
    }
}
