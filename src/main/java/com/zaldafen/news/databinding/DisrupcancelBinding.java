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
    public final ImageView ivCover;
    public final ImageView ivParent;
    public final AppCompatImageView ivSong;
    public final FrameLayout root;
    public final TextView tvTime;
    public final View viewLine;

    /**
     * Parameters follow field order. ivCover and ivParent share a type, and viewLine accepts
     * any View, so swapped arguments compile.
     */
    public DisrupcancelBinding(FrameLayout rootView, LabelsView customLabels, ConstraintLayout itemBg, ImageView ivCover, ImageView ivParent, AppCompatImageView ivSong, FrameLayout root, TextView tvTime, View viewLine) {
        this.rootView = rootView;
        this.customLabels = customLabels;
        this.itemBg = itemBg;
        this.ivCover = ivCover;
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
        LabelsView customLabels = (LabelsView) ViewBindings.findChildViewById(rootView, R.id.customLabels);
        if (customLabels != null) {
            i = R.id.itemBg;
            ConstraintLayout itemBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.itemBg);
            if (itemBg != null) {
                i = R.id.ivNewsIcon;
                ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNewsIcon);
                if (ivCover != null) {
                    i = R.id.ivParent;
                    ImageView ivParent = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivParent);
                    if (ivParent != null) {
                        i = R.id.ivSong;
                        AppCompatImageView ivSong = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivSong);
                        if (ivSong != null) {
                            // rootView must be a FrameLayout, or this cast throws
                            // ClassCastException before the remaining lookups.
                            FrameLayout root = (FrameLayout) rootView;
                            i = R.id.tvTime;
                            TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
                            if (tvTime != null) {
                                i = R.id.viewLine;
                                View viewLine = ViewBindings.findChildViewById(rootView, R.id.viewLine);
                                if (viewLine != null) {
                                    return new DisrupcancelBinding(root, customLabels, itemBg, ivCover, ivParent, ivSong, root, tvTime, viewLine);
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
