/*
 * RecyclerView holder whose image and title views start as null and must be assigned before use.
 */
package com.Norviren

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class NewsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var image: ImageView? = null
    var title: TextView? = null
}
