// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base): a holder that finds views by id.
package com.chad.library.adapter.base.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun <T : View> getViewOrNull(id: Int): T? = itemView.findViewById(id)
}
