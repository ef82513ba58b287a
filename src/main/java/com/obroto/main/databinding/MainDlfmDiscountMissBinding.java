/*
 * Binds the main_dlfm_discount_miss layout. inflate builds the view tree from that layout and
 * passes its root to bind, which finds five required children by ID and returns them with the root
 * in one object. The first child that cannot be found ends binding with a NullPointerException
 * that names its ID, so every field of a returned instance refers to a real view.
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

public final class MainDlfmDiscountMissBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RFrameLayout flClose;

  @NonNull
  public final AppCompatImageView ivMissTopBg;

  @NonNull
  public final TextView tvCancelAnytime;

  @NonNull
  public final TextView tvMissTips;

  @NonNull
  public final RTextView tvSubscribe;

  /**
   * Takes the views in the same order bind finds them; the two text fields are plain TextView,
   * while tvSubscribe is held as RTextView.
   */
  public MainDlfmDiscountMissBinding(@NonNull FrameLayout rootView, @NonNull RFrameLayout flClose,
      @NonNull AppCompatImageView ivMissTopBg, @NonNull TextView tvCancelAnytime,
      @NonNull TextView tvMissTips, @NonNull RTextView tvSubscribe) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.ivMissTopBg = ivMissTopBg;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvMissTips = tvMissTips;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmDiscountMissBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmDiscountMissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand when asked; parent must not be null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_dlfm_discount_miss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmDiscountMissBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the missing view's ID in it for the message
    // below.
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

      id = R.id.tv_miss_tips;
      TextView tvMissTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMissTips == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      RTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast requires the root to be a
      // FrameLayout.
      return new MainDlfmDiscountMissBinding((FrameLayout) rootView, flClose, ivMissTopBg,
          tvCancelAnytime, tvMissTips, tvSubscribe);
    }
    // Example: with fl_close and iv_miss_top_bg present but tv_cancel_anytime absent, the third
    // check breaks and the message names tv_cancel_anytime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
