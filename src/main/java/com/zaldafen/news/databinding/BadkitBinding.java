package com.zaldafen.news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltador.saioy.proweat.R;
import com.donkingliang.labels.LabelsView;

/**
 * View references for an item layout whose root is a FrameLayout. When built by bind, rootView and
 * root are the same object.
 */
public final class BadkitBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LabelsView customLabels;
    public final ConstraintLayout itemBg;
    public final ImageView cardBg;
    public final AppCompatImageView ivSong;
    public final FrameLayout root;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final View viewLine;

    public BadkitBinding(FrameLayout rootView, LabelsView customLabels, ConstraintLayout itemBg, ImageView cardBg, AppCompatImageView ivSong, FrameLayout root, TextView tvTime, TextView tvTitle, View viewLine) {
        this.rootView = rootView;
        this.customLabels = customLabels;
        this.itemBg = itemBg;
        this.cardBg = cardBg;
        this.ivSong = ivSong;
        this.root = root;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Looks up seven children in a fixed order and stops at the first null result from obUOU. All
     * of them are required.
     */
    public static BadkitBinding bind(View rootView) {
        // i always holds the id currently being looked up, so the exception below names the first
        // missing view.
        int i = R.id.customLabels;
        LabelsView customLabels = (LabelsView) ViewBindings.findChildViewById(rootView, R.id.customLabels);
        if (customLabels != null) {
            i = R.id.itemBg;
            ConstraintLayout itemBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.itemBg);
            if (itemBg != null) {
                i = R.id.ivParent;
                ImageView cardBg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivParent);
                if (cardBg != null) {
                    i = R.id.ivSong;
                    AppCompatImageView ivSong = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivSong);
                    if (ivSong != null) {
                        // rootView must itself be a FrameLayout; otherwise this cast throws
                        // ClassCastException before tvTime is checked.
                        FrameLayout root = (FrameLayout) rootView;
                        i = R.id.tvTime;
                        TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
                        if (tvTime != null) {
                            i = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                            if (tvTitle != null) {
                                i = R.id.viewLine;
                                View viewLine = ViewBindings.findChildViewById(rootView, R.id.viewLine);
                                if (viewLine != null) {
                                    return new BadkitBinding(root, customLabels, itemBg, cardBg, ivSong, root, tvTime, tvTitle, viewLine);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of that
        // id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
