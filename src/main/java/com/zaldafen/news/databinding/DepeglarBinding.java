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
 * Item layout like BadkitBinding plus ivNewsIcon. rootView and root are the same FrameLayout when
 * built by bind.
 */
public final class DepeglarBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final LabelsView customLabels;
    public final ConstraintLayout itemBg;
    public final ImageView ivNewsIcon;
    public final ImageView ivParent;
    public final AppCompatImageView ivSong;
    public final FrameLayout root;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final View viewLine;

    /**
     * Parameters follow field order. ivNewsIcon and ivParent share a type, and viewLine accepts
     * any View, so swapped arguments compile.
     */
    public DepeglarBinding(FrameLayout rootView, LabelsView customLabels, ConstraintLayout itemBg, ImageView ivNewsIcon, ImageView ivParent, AppCompatImageView ivSong, FrameLayout root, TextView tvTime, TextView tvTitle, View viewLine) {
        this.rootView = rootView;
        this.customLabels = customLabels;
        this.itemBg = itemBg;
        this.ivNewsIcon = ivNewsIcon;
        this.ivParent = ivParent;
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
     * Eight children are looked up in a fixed order and all are required. The first null result
     * from obUOU ends the chain and throws.
     */
    public static DepeglarBinding bind(View rootView) {
        // i is updated before each lookup, so it always names the view whose lookup failed.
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
                            // rootView must itself be a FrameLayout; otherwise this cast throws
                            // ClassCastException before tvTime is checked.
                            FrameLayout root = (FrameLayout) rootView;
                            i = R.id.tvTime;
                            TextView tvTime = (TextView) ViewBindings.obUOU(R.id.tvTime, rootView);
                            if (tvTime != null) {
                                i = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.obUOU(R.id.tvTitle, rootView);
                                if (tvTitle != null) {
                                    i = R.id.viewLine;
                                    View viewLine = ViewBindings.obUOU(R.id.viewLine, rootView);
                                    if (viewLine != null) {
                                        return new DepeglarBinding(root, customLabels, itemBg, ivNewsIcon, ivParent, ivSong, root, tvTime, tvTitle, viewLine);
                                    }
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
