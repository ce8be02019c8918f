// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base): a list adapter over `data`,
// with an empty view shown in place of an empty list and an item click listener.
package com.chad.library.adapter.base

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(data: MutableList<T>? = null) : RecyclerView.Adapter<VH>() {
    var data: MutableList<T> = data ?: ArrayList()
    var recyclerViewOrNull: RecyclerView? = null
        private set
    private var emptyLayout: FrameLayout? = null
    private var onItemClickListener: OnItemClickListener? = null

    protected abstract fun convert(holder: VH, item: T)

    protected abstract fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH

    protected open fun getDefItemViewType(position: Int): Int = 0

    val context get() = recyclerViewOrNull!!.context

    fun setEmptyView(view: View) {
        val layout = emptyLayout ?: FrameLayout(view.context).also { emptyLayout = it }
        layout.layoutParams = RecyclerView.LayoutParams(-1, -1)
        (view.parent as? ViewGroup)?.removeView(view)
        layout.removeAllViews()
        layout.addView(view)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun addData(list: Collection<T>) {
        val start = data.size
        data.addAll(list)
        if (start == 0) notifyDataSetChanged() else notifyItemRangeInserted(start, list.size)
    }

    fun addData(position: Int, list: Collection<T>) {
        // Rebinds the whole list, unlike the library, which signals only the inserted range.
        data.addAll(position, list)
        notifyDataSetChanged()
    }

    private fun showsEmpty() = data.isEmpty() && emptyLayout != null

    /**
     * Counts only the data, or the single empty row; the library also counts header, footer and
     * load-more rows.
     */
    override fun getItemCount(): Int = if (showsEmpty()) 1 else data.size

    override fun getItemViewType(position: Int): Int = if (showsEmpty()) EMPTY_VIEW else getDefItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType == EMPTY_VIEW) {
            @Suppress("UNCHECKED_CAST")
            return BaseViewHolder(emptyLayout!!) as VH
        }
        val holder = onCreateDefViewHolder(parent, viewType)
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, it, position)
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (holder.itemViewType != EMPTY_VIEW) convert(holder, data[position])
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerViewOrNull = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerViewOrNull = null
    }

    companion object {
        const val EMPTY_VIEW = 0x10000555
    }
}
