package com.Norviren

import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.zaldafen.news.op.MediaDone
import com.zaldafen.news.op.NewsSdk

/**
 * Resets a row's action icon when the media reports it has loaded.
 */
class OneSetListener(
    val imageView: AppCompatImageView,
    val adapter: Simake
) : MediaDone {
    /**
     * Restores the id at index 0, the icon bindImage shows for non-playing items, then sets
     * expandedPosition to -1.
     */
    override fun onLoaded() {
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
