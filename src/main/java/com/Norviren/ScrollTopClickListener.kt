/*
 * Scrolls the fragment's list straight to its first item without animation, then hides the top
 * button.
 */
package com.Norviren

import android.view.View

/** The scroll-to-top button of a list page. */
class ScrollTopClickListener(private val fragment: NewsListFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.binding.rvZalsaVia.scrollToPosition(0)
        fragment.binding.ivTop.visibility = View.GONE
    }
}
