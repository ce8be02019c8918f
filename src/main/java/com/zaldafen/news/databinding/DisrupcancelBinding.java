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
 * Same item shape as DepeglarBinding but without tvTitle. rootView and root are the same
 * FrameLayout when built by bind.
 */
public final class DisrupcancelBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LabelsView customLabels;
    public final ConstraintLayout itemBg;
    public final ImageView ivNewsIcon;
    public final ImageView ivParent;
    public final AppCompatImageView ivSong;
    public final FrameLayout root;
    public final TextView tvTime;
    public final View viewLine;

    /**
     * Parameters follow field order. ivNewsIcon and ivParent share a type, and viewLine accepts
     * any View, so swapped arguments compile.
     */
    public DisrupcancelBinding(FrameLayout rootView, LabelsView customLabels, ConstraintLayout itemBg, ImageView ivNewsIcon, ImageView ivParent, AppCompatImageView ivSong, FrameLayout root, TextView tvTime, View viewLine) {
        this.rootView = rootView;
        this.customLabels = customLabels;
        this.itemBg = itemBg;
        this.ivNewsIcon = ivNewsIcon;
        this.ivParent = ivParent;
        this.ivSong = ivSong;
        this.root = root;
        this.tvTime = tvTime;
        this.viewLine = viewLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Seven children are looked up in order and all are required. tvTitle is not looked up here.
     */
    public static DisrupcancelBinding bind(View rootView) {
        // i tracks the id of the lookup in progress, so the thrown message names the first missing
        // view.
        int i = R.id.customLabels;
        LabelsView customLabels = (LabelsView) ViewBindings.obUOU(R.id.customLabels, rootView);
        if (customLabels != null) {
            i = R.id.itemBg;
            ConstraintLayout itemBg = (ConstraintLayout) ViewBindings.obUOU(R.id.itemBg, rootView);
            if (itemBg != null) {
                i = R.id.ivNewsIcon;
                ImageView ivNewsIcon = (ImageView) ViewBindings.obUOU(R.id.ivNewsIcon, rootView);
                if (ivNewsIcon != null) {
                    i = R.id.ivParent;
                    ImageView ivParent = (ImageView) ViewBindings.obUOU(R.id.ivParent, rootView);
                    if (ivParent != null) {
                        i = R.id.ivSong;
                        AppCompatImageView ivSong = (AppCompatImageView) ViewBindings.obUOU(R.id.ivSong, rootView);
                        if (ivSong != null) {
                            // rootView must be a FrameLayout, or this cast throws
                            // ClassCastException before the remaining lookups.
                            FrameLayout root = (FrameLayout) rootView;
                            i = R.id.tvTime;
                            TextView tvTime = (TextView) ViewBindings.obUOU(R.id.tvTime, rootView);
                            if (tvTime != null) {
                                i = R.id.viewLine;
                                View viewLine = ViewBindings.obUOU(R.id.viewLine, rootView);
                                if (viewLine != null) {
                                    return new DisrupcancelBinding(root, customLabels, itemBg, ivNewsIcon, ivParent, ivSong, root, tvTime, viewLine);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. The message carries the resource name of the id left
        // in i.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
