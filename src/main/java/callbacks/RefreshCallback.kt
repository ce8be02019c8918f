/*
 * Links the refresh callback to a news list screen: the rows from a completed refresh go straight
 * into the fragment's adapter.
 */
package callbacks

import com.Norviren.NewsListFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zaldafen.news.op.view.DetailData

/** Pull to refresh: the newer news go on top of the list, and the header stops. */
class RefreshCallback(private val kind: Int, private val fragment: NewsListFragment, private val layout: RefreshLayout) :
    callback.RefreshCallback {
    override fun onRefresh(list: List<DetailData>) {
        fragment.adapter.addData(0, list)
        // Even an empty batch reaches finishRefresh, so the header always stops.
        layout.finishRefresh()
    }
}
