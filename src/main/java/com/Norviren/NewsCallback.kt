/*
 * Load-more handler for a news list fragment: rows are appended after the adapter's existing
 * items, then the fragment's refresh layout is told that loading has finished.
 */
package com.Norviren

import com.zaldafen.news.op.view.DetailData

/** Load more: the older news go below the list, and the footer stops. */
class NewsCallback(private val fragment: NewsListFragment, private val kind: Int) : LoadMoreCallback {
    override fun onLoadMore(list: List<DetailData>) {
        fragment.adapter.addData(list)
        fragment.binding.srLayout.finishLoadMore()
    }
}
