/*
 * When the media reports it is done, this listener queues a Coil load of the first icon id from
 * NewsSdk.iconProvider into the image view it was built with, then clears the adapter's
 * expandedPosition. It keeps no other state.
 */
package com.Norviren

import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.zaldafen.news.op.MediaDone
import com.zaldafen.news.op.NewsSdk

/**
 * Resets a row's action icon of NewsItemAdapter when the media reports it is done.
 */
class NewsItemOneSetListener(
    val imageView: AppCompatImageView,
    val adapter: NewsItemAdapter
) : MediaDone {
    /**
     * Restores the id at index 0, the icon bindImage shows for non-playing items, then sets
     * expandedPosition to -1.
     */
    override fun onDone() {
        // enqueue is asynchronous, so the icon can change after onDone returns. The position reset
        // below takes effect at once.
        Coil.imageLoader(imageView.context)
            .enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(NewsSdk.iconProvider?.ids()?.get(0))
                    .target(imageView)
                    .build()
            )
        adapter.expandedPosition = -1
    }
}
