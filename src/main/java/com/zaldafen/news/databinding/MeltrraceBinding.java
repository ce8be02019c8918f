package com.zaldafen.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.taltador.saioy.proweat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Like CoachcraftBinding, with an extra right. Only the constructor fills the fields, and
 * it performs no null checks.
 */
public final class MeltrraceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout flBanner;
    public final MagicIndicator customIndicator;
    public final AppCompatImageView left;
    public final LinearLayoutCompat llTitle;
    public final AppCompatImageView right;
    public final View viewLine;
    public final AppCompatTextView center;
    public final ViewPager2 vpNews;

    /**
     * Parameter order differs from field order. left and right share a type, and
     * divider accepts any View, so swapped arguments compile silently.
     */
    public MeltrraceBinding(ConstraintLayout rootView, AppCompatTextView center, MagicIndicator customIndicator, FrameLayout flBanner, AppCompatImageView left, LinearLayoutCompat llTitle, AppCompatImageView right, View viewLine, ViewPager2 vpNews) {
        this.rootView = rootView;
        this.center = center;
        this.customIndicator = customIndicator;
        this.flBanner = flBanner;
        this.left = left;
        this.llTitle = llTitle;
        this.right = right;
        this.viewLine = viewLine;
        this.vpNews = vpNews;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    public static MeltrraceBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.meltrrace, null, false));
    }

    public static MeltrraceBinding bind(View rootView) {
        int[] ids = {R.id.center, R.id.customIndicator, R.id.flBanner, R.id.left, R.id.llTitle, R.id.right, R.id.viewLine, R.id.vpNews};
        View[] views = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            views[n] = ViewBindings.findChildViewById(rootView, ids[n]);
            if (views[n] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[n])));
            }
        }
        return new MeltrraceBinding((ConstraintLayout) rootView, (AppCompatTextView) views[0], (MagicIndicator) views[1], (FrameLayout) views[2],
                (AppCompatImageView) views[3], (LinearLayoutCompat) views[4], (AppCompatImageView) views[5], views[6], (ViewPager2) views[7]);
    }
}
