/*
 * When media finishes, reloads the first NewsSdk speak icon into binding.right through Coil; a
 * null or empty icon list leaves the image unchanged.
 */
package com.Norviren

import coil.Coil
import coil.request.ImageRequest
import com.zaldafen.news.op.MediaDone
import com.zaldafen.news.op.NewsSdk

class MediaDoneListener(val context: Factuivity) : MediaDone {
    override fun onDone() {
        val banner = NewsSdk.newsConfig?.speakIcons()
        if (banner != null && banner.isNotEmpty()) {
            val right = context.binding.right
            Coil.imageLoader(right.context)
                .enqueue(ImageRequest.Builder(right.context).data(banner[0]).target(right).build())
        }
    }
}
