package com.zaldafen.news.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds progressBar and tvErrorOrNoData under a ConstraintLayout root. The constructor stores them
 * without null checks.
 */
public final class GlaceltaBinding implements ViewBinding {
    public final ProgressBar progressBar;
    public final ConstraintLayout rootView;
    public final TextView tvErrorOrNoData;

    public GlaceltaBinding(ConstraintLayout rootView, ProgressBar progressBar, TextView tvErrorOrNoData) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvErrorOrNoData = tvErrorOrNoData;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
