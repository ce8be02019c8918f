/*
 * On a media-finished callback, restores the view's first icon and clears the adapter's expanded
 * row.
 */
package com.Norviren

import androidx.appcompat.widget.AppCompatImageView
import coil.Coil
import coil.request.ImageRequest
import com.zaldafen.news.op.MediaDone
import com.zaldafen.news.op.NewsSdk

class OneSetListener(val imageView: AppCompatImageView, val adapter: NewsRowAdapter) :
    MediaDone {

    override fun onDone() {
        //完成后恢复第一个图标并重置展开位置
        val firstIconId = NewsSdk.iconIds?.ids?.get(0)
        // Coil loads the image asynchronously, so the icon may appear only after onDone has
        // returned.
        Coil.imageLoader(imageView.context)
            .enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(firstIconId)
                    .target(imageView)
                    .build()
            )
        adapter.expandedPosition = -1

    }
}
