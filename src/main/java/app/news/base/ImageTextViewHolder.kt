/*
 * Holder for a list row that shows an image and a title.
 */
package app.news.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class ImageTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The constructor does not set either view, so both must be assigned before use or access
         * throws UninitializedPropertyAccessException.
         */
        lateinit var imageView: ImageView
        lateinit var titleView: TextView

}
