package com.zaldafen.news.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binds no views; getRoot always returns null.
 */
public final class DeepleBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
