package com.zaldafen.news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltador.saioy.proweat.R;

/**
 * View references for a layout whose FrameLayout root also fills root, so both fields are the same
 * object.
 */
public final class ConsorBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView ivParent;
    public final FrameLayout root;
    public final TextView tvTitle;

    public ConsorBinding(FrameLayout rootView, ImageView ivParent, FrameLayout root, TextView tvTitle) {
        this.rootView = rootView;
        this.ivParent = ivParent;
        this.root = root;
        this.tvTitle = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * ivParent and tvTitle are both required, and rootView must itself be a FrameLayout.
     */
    public static ConsorBinding bind(View rootView) {
        int i = R.id.ivParent;
        ImageView ivParent = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivParent);
        if (ivParent != null) {
            FrameLayout root = (FrameLayout) rootView;
            // i still holds ivParent's id here. It switches to tvTitle only on failure below, so
            // the message names the view that was actually missing.
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNoType);
            if (tvTitle != null) {
                return new ConsorBinding(root, ivParent, root, tvTitle);
            }
            i = R.id.tvNoType;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
