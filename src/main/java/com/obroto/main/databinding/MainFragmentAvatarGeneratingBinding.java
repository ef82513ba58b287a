/*
 * Wraps the main_fragment_avatar_generating layout: a LinearLayout root with ten required
 * children, including a ProgressView, an RImageView and several text views. inflate produces the
 * tree from the layout resource and passes its root to bind. bind resolves the ten ids one after
 * another into local variables and only then calls the constructor. An instance is therefore
 * either complete or not created at all.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.obroto.main.widget.ProgressView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class MainFragmentAvatarGeneratingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGenContent;

  @NonNull
  public final RLinearLayout flNotice;

  @NonNull
  public final AppCompatImageView ivCenterLogo;

  @NonNull
  public final RImageView ivGenBg;

  @NonNull
  public final AppCompatImageView ivGenLine;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvFinishTips;

  @NonNull
  public final RTextView tvNotice;

  @NonNull
  public final TextView tvProgress;

  /**
   * Parameter order matches field order, and bind passes its locals in that same order. Reordering
   * one list without the other would put views into the wrong fields wherever their types
   * coincide, as with the three plain TextViews.
   */
  public MainFragmentAvatarGeneratingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGenContent, @NonNull RLinearLayout flNotice,
      @NonNull AppCompatImageView ivCenterLogo, @NonNull RImageView ivGenBg,
      @NonNull AppCompatImageView ivGenLine, @NonNull ProgressView progress,
      @NonNull TextView tvFinishTime, @NonNull TextView tvFinishTips,
      @NonNull RTextView tvNotice, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.flGenContent = flGenContent;
    this.flNotice = flNotice;
    this.ivCenterLogo = ivCenterLogo;
    this.ivGenBg = ivGenBg;
    this.ivGenLine = ivGenLine;
    this.progress = progress;
    this.tvFinishTime = tvFinishTime;
    this.tvFinishTips = tvFinishTips;
    this.tvNotice = tvNotice;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentAvatarGeneratingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentAvatarGeneratingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching even when attachToParent is true. Inflating straight
    // into parent would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.main_fragment_avatar_generating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentAvatarGeneratingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for all ten checks; a break skips the remaining lookups and
    // the constructor call.
    missingId: {
      // Lookups follow the alphabetical field list. The first missing id in that order is the one
      // reported, even if later ids are missing too.
      id = R.id.fl_gen_content;
      FrameLayout flGenContent = ViewBindings.findChildViewById(rootView, id);
      if (flGenContent == null) {
        break missingId;
      }

      id = R.id.fl_notice;
      RLinearLayout flNotice = ViewBindings.findChildViewById(rootView, id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.iv_center_logo;
      AppCompatImageView ivCenterLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterLogo == null) {
        break missingId;
      }

      id = R.id.iv_gen_bg;
      RImageView ivGenBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGenBg == null) {
        break missingId;
      }

      id = R.id.iv_gen_line;
      AppCompatImageView ivGenLine = ViewBindings.findChildViewById(rootView, id);
      if (ivGenLine == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_finish_tips;
      TextView tvFinishTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTips == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      RTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException, and that happens
      // only after every child was found.
      return new MainFragmentAvatarGeneratingBinding((LinearLayout) rootView, flGenContent, flNotice,
          ivCenterLogo, ivGenBg, ivGenLine, progress, tvFinishTime, tvFinishTips, tvNotice,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
