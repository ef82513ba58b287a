/*
 * Binds the main_dlfm_free_trial layout. After inflation, bind looks up six required children
 * under a FrameLayout root: a close button, a top image, and cancel, info, tips and subscribe
 * text. It builds the binding only if all are present. Its IDs fl_close, iv_miss_top_bg,
 * tv_cancel_anytime and tv_subscribe match those bound by MainDlfmDiscountMissBinding, with
 * tv_free_info and tv_free_tips in place of tv_miss_tips; each binding searches only under the
 * root it is given, so the shared names do not clash.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class MainDlfmFreeTrialBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RFrameLayout flClose;

  @NonNull
  public final AppCompatImageView ivMissTopBg;

  @NonNull
  public final TextView tvCancelAnytime;

  @NonNull
  public final TextView tvFreeInfo;

  @NonNull
  public final TextView tvFreeTips;

  @NonNull
  public final RTextView tvSubscribe;

  /**
   * Fields are assigned as given; bind is what guarantees none of them is null.
   */
  public MainDlfmFreeTrialBinding(@NonNull FrameLayout rootView, @NonNull RFrameLayout flClose,
      @NonNull AppCompatImageView ivMissTopBg, @NonNull TextView tvCancelAnytime,
      @NonNull TextView tvFreeInfo, @NonNull TextView tvFreeTips, @NonNull RTextView tvSubscribe) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivMissTopBg = ivMissTopBg;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvFreeInfo = tvFreeInfo;
    this.tvFreeTips = tvFreeTips;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the root is attached by addView below when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_dlfm_free_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmFreeTrialBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break carries the failed ID out of the block to the
    // throw below.
    missingId: {
      id = R.id.fl_close;
      RFrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.iv_miss_top_bg;
      AppCompatImageView ivMissTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMissTopBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel_anytime;
      TextView tvCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnytime == null) {
        break missingId;
      }

      id = R.id.tv_free_info;
      TextView tvFreeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeInfo == null) {
        break missingId;
      }

      id = R.id.tv_free_tips;
      TextView tvFreeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTips == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      RTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires a FrameLayout root.
      return new MainDlfmFreeTrialBinding((FrameLayout) rootView, flClose, ivMissTopBg,
          tvCancelAnytime, tvFreeInfo, tvFreeTips, tvSubscribe);
    }
    // Example: if every child but tv_free_tips exists, the fifth check breaks with id equal to
    // R.id.tv_free_tips, and getResourceName gives the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
