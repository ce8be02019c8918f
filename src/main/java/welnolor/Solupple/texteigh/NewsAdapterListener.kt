/*
 * Ties the end of a speech back to the list: the view and adapter it was built with get the idle
 * image and a cleared active row.
 */
package welnolor.Solupple.texteigh

import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.zaldafen.news.op.MediaDone
import com.zaldafen.news.op.NewsSdk

class NewsAdapterListener(
    private val view: AppCompatImageView,
    private val adapter: NewsAdapter
) : MediaDone {
    /**
     * Reloads the first id into the view and sets the adapter's activeIndex to -1.
     */
    override fun onMediaDone() {
        // With initTwo or its ids() null, the request gets null data, and activeIndex is still
        // reset below.
        val imageIds = NewsSdk.initTwo?.ids()?.get(0)
        Coil.imageLoader(view.context)
            .enqueue(ImageRequest.Builder(view.context).data(imageIds).target(view).build())
        adapter.activeIndex = -1
    }
}
