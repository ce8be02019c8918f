/*
 * Holds typed references to the views of a news list item whose root is a FrameLayout, so callers
 * skip repeated lookups. The static bind method searches the given root for each required child by
 * resource ID in a fixed order, and builds the binding only when every lookup succeeds. The first
 * absent view stops the search with an exception naming its ID, and getRoot hands back the root
 * passed in.
 */
package com.zaldafen.news.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltador.saioy.proweat.R;
import com.donkingliang.labels.LabelsView;

public final class OpeomaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LabelsView customLabels;

  @NonNull
  public final ConstraintLayout itemBg;

  /**
   * Filled from the view with ID R.id.ivNewsIcon, not an ID matching this field's name.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivParent;

  @NonNull
  public final AppCompatImageView ivSong;

  /**
   * Always the same object as rootView, because bind passes the root view for both.
   */
  @NonNull
  public final FrameLayout newsLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Stores each reference as given with no checks, so any null checking happens in bind before it
   * calls this.
   */
  public OpeomaBinding(@NonNull FrameLayout rootView, @NonNull LabelsView customLabels,
      @NonNull ConstraintLayout itemBg, @NonNull ImageView ivCover, @NonNull ImageView ivParent,
      @NonNull AppCompatImageView ivSong, @NonNull FrameLayout newsLayout,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.customLabels = customLabels;
    this.itemBg = itemBg;
    this.ivCover = ivCover;
    this.ivParent = ivParent;
    this.ivSong = ivSong;
    this.newsLayout = newsLayout;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static OpeomaBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, while id still holds
    // the ID being searched, so the message names exactly the first missing view. For example, if
    // customLabels and itemBg are found but ivNewsIcon is not, id equals R.id.ivNewsIcon at the
    // throw.
    missingId: {
      id = R.id.customLabels;
      LabelsView customLabels = (LabelsView) ViewBindings.findChildViewById(rootView, id);
      if (customLabels == null) {
        break missingId;
      }

      id = R.id.itemBg;
      ConstraintLayout itemBg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.ivNewsIcon;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivParent;
      ImageView ivParent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivParent == null) {
        break missingId;
      }

      id = R.id.ivSong;
      AppCompatImageView ivSong = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSong == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast, so a root that is not a FrameLayout fails
      // with ClassCastException rather than the missing-view message.
      FrameLayout newsLayout = (FrameLayout) rootView;

      id = R.id.tvTime;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new OpeomaBinding((FrameLayout) rootView, customLabels, itemBg, ivCover, ivParent,
          ivSong, newsLayout, tvTime, tvTitle, viewLine);
    }
    // getResourceName turns the numeric ID into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
