package com.zaldafen.news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltador.saioy.proweat.R;

/**
 * The adContainer field comes from id flAd and divider from id viewLine; the field names do not
 * match the ids.
 */
public final class IntoakBinding implements ViewBinding {
    public final FrameLayout adContainer;
    public final View divider;
    public final LinearLayout rootView;

    public IntoakBinding(LinearLayout rootView, FrameLayout adContainer, View divider) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.divider = divider;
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
        FrameLayout adContainer = (FrameLayout) ViewBindings.obUOU(R.id.flAd, rootView);
        if (adContainer != null) {
            LinearLayout linearLayout = (LinearLayout) rootView;
            View divider = ViewBindings.obUOU(R.id.viewLine, rootView);
            if (divider != null) {
                return new IntoakBinding(linearLayout, adContainer, divider);
            }
            // Set only after the viewLine lookup fails, so the message names viewLine rather than
            // flAd.
            i = R.id.viewLine;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
