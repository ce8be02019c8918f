package com.Norviren

import callbacks.RefreshCallback

import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Pull-to-refresh loader. It passes the first row's id, or null when the list is empty, as the
 * first id argument.
 */
internal class RefreshLoader(private val misjuepend: NewsListFragment, private val layout: RefreshLayout) {
    fun run() {
        val firstId: Int? = if (misjuepend.adapter.data.isNotEmpty()) {
            misjuepend.adapter.data.first().id
        } else {
            null
        }
        misjuepend.viewModel.loadNews(firstId, null, misjuepend.category, RefreshCallback(1, misjuepend, layout))
    }
}
