/*
 * Supplies a fixed FrameLayout as a Context-to-view factory: every mode value, including unlisted
 * ones, returns the same layout given at construction, and the context is not read.
 */
package com.taltador.yipro.weather.util.ADUtils.BuddyADScreen

import android.content.Context
import android.widget.FrameLayout

class FrameLayoutAction(
    private val layout: FrameLayout,
    private val mode: Int
) : (Context) -> FrameLayout {
    override fun invoke(ctx: Context): FrameLayout = when (mode) {
        0 -> {
            layout
        }

        1 -> {
            layout
        }

        2 -> {
            layout
        }

        else -> {
            layout
        }
    }
}
