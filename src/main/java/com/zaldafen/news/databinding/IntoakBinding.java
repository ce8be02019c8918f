package com.zaldafen.news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltador.saioy.proweat.R;

public final class IntoakBinding implements ViewBinding {
    public final FrameLayout flAd;
    public final View viewLine;
    public final LinearLayout rootView;

    public IntoakBinding(LinearLayout rootView, FrameLayout flAd, View viewLine) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.viewLine = viewLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Requires flAd and viewLine under rootView, and rootView must itself be a LinearLayout.
     */
    public static IntoakBinding bind(View rootView) {
        int i = R.id.flAd;
        FrameLayout flAd = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flAd);
        if (flAd != null) {
            LinearLayout linearLayout = (LinearLayout) rootView;
            View viewLine = ViewBindings.findChildViewById(rootView, R.id.viewLine);
            if (viewLine != null) {
                return new IntoakBinding(linearLayout, flAd, viewLine);
            }
            // Set only after the viewLine lookup fails, so the message names viewLine rather than
            // flAd.
            i = R.id.viewLine;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
