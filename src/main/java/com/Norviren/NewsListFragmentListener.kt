/*
 * Forwards pull-to-refresh and load-more events from the refresh layout to loader objects,
 * launching each one as a coroutine in the host activity's lifecycle scope.
 */
package com.Norviren

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class NewsListFragmentListener(val owner: NewsListFragment) : OnRefreshListener, OnLoadMoreListener,
    OnItemClickListener {


    override fun onRefresh(refreshLayout: RefreshLayout) {
        // When the fragment has no activity, the event is dropped and no loader runs.
        owner.activity?.lifecycleScope?.launch { RefreshLoader(owner, refreshLayout).run() }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        owner.activity?.lifecycleScope?.launch { LoadMoreLoader(owner).run() }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
