package com.Norviren

/**
 * Load-more loader. It passes the last row's id, or null when the list is empty, as the second id
 * argument.
 */
internal class LoadMoreLoader(private val misjuepend: NewsListFragment) {
    fun run() {
        val lastId: Int? = if (misjuepend.adapter.data.isNotEmpty()) {
            misjuepend.adapter.data.last().id
        } else {
            null
        }
        misjuepend.viewModel.loadNews(null, lastId, misjuepend.category, onLoadMore = NewsCallback(misjuepend, 1))

    }
}
