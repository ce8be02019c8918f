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
 * Only the constructor fills these fields, and it stores each view without null checks.
 */
public final class CoachcraftBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout container;
    public final MagicIndicator indicator;
    public final AppCompatImageView leadingIcon;
    public final View divider;
    public final LinearLayoutCompat tabBar;
    public final AppCompatTextView titleView;
    public final ViewPager2 viewPager;

    /**
     * Parameter order differs from field order, so callers must follow this signature. Most types
     * are distinct, but divider accepts any View, so a wrong view there still compiles.
     */
    public CoachcraftBinding(ConstraintLayout rootView, AppCompatTextView titleView, MagicIndicator indicator, FrameLayout container, LinearLayoutCompat tabBar, AppCompatImageView leadingIcon, View divider, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.indicator = indicator;
        this.container = container;
        this.tabBar = tabBar;
        this.leadingIcon = leadingIcon;
        this.divider = divider;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns the constructor's rootView as given.
        return this.rootView;
    }
}
