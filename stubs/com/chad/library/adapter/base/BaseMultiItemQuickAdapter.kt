// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base): one layout per item type.
package com.chad.library.adapter.base

import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseMultiItemQuickAdapter<T : MultiItemEntity, VH : BaseViewHolder>(data: MutableList<T>? = null) :
    BaseQuickAdapter<T, VH>(data) {
    private val layouts = SparseIntArray()

    fun addItemType(type: Int, layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    @Suppress("UNCHECKED_CAST")
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH {
        val layout = layouts.get(viewType, 0)
        require(layout != 0) { "ViewType: $viewType found layoutResId，please use addItemType() first!" }
        // Always builds a plain BaseViewHolder, unlike the library, which makes the adapter's own
        // holder class.
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) as VH
    }
}
