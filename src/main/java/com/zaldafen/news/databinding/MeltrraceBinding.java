package com.zaldafen.news.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Like CoachcraftBinding, with an extra trailingIcon. Only the constructor fills the fields, and
 * it performs no null checks.
 */
public final class MeltrraceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout container;
    public final MagicIndicator indicator;
    public final AppCompatImageView leadingIcon;
    public final LinearLayoutCompat tabBar;
    public final AppCompatImageView trailingIcon;
    public final View divider;
    public final AppCompatTextView titleView;
    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field order. leadingIcon and trailingIcon share a type, and
     * divider accepts any View, so swapped arguments compile silently.
     */
    public MeltrraceBinding(ConstraintLayout rootView, AppCompatTextView titleView, MagicIndicator indicator, FrameLayout container, AppCompatImageView leadingIcon, LinearLayoutCompat tabBar, AppCompatImageView trailingIcon, View divider, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.indicator = indicator;
        this.container = container;
        this.leadingIcon = leadingIcon;
        this.tabBar = tabBar;
        this.trailingIcon = trailingIcon;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
