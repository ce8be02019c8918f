/*
 * Shows a plain ProgressBar, built in code, as a dialog fragment; show adds it through the
 * activity's support fragment manager under a fixed tag, which later lookups can use.
 */
package com.zaldafen.news.op.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/** The loading dialog of the news screens. */
class LoadingNewsDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(inflater.context)

    fun show(activity: FragmentActivity) = show(activity.supportFragmentManager, "LoadingNewsDialog")
}
