/*
 * Holds typed references to a refreshable list screen: a ConstraintLayout root, a
 * SmartRefreshLayout with a classic footer and a custom header, a RecyclerView and a state image.
 * Instances are built through the constructor, which stores each view as given.
 */
package com.zaldafen.news.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zaldafen.news.op.view.CustomClassHeader;

public final class SuggehesisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final CustomClassHeader header;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public SuggehesisBinding(@NonNull ConstraintLayout rootView, @NonNull ClassicsFooter footer,
      @NonNull CustomClassHeader header, @NonNull ImageView ivState,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.ivState = ivState;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Returns the ConstraintLayout root, which is the view to attach to a parent or set as content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
