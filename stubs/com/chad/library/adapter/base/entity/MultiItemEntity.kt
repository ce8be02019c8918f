// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base), which no registry serves.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
