/*
 * Binds the common_base_title layout, a FrameLayout root that holds a title container, two image
 * views and a title text. Inflation and binding are split so that an existing view tree can also
 * be wrapped through bind alone. bind resolves each child by ID in turn and throws a
 * NullPointerException naming the first absent one.
 */
package com.ld.common.databinding;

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

public final class CommonBaseTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final TextView tvTitle;

  public CommonBaseTitleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flTitle,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivRight = ivRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so parent only shapes the layout params. When attachToParent is true,
    // the root is added to parent before binding.
    View root = inflater.inflate(com.ld.common.R.layout.common_base_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBaseTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, on a break out of this labeled block, it holds
    // the ID of the view that failed. The four checks run in the order fl_title, iv_back,
    // iv_right, tv_title.
    missingId: {
      id = com.ld.common.R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = com.ld.common.R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = com.ld.common.R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = com.ld.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all four children were found. The root cast is unchecked and fails with
      // ClassCastException if the root is not a FrameLayout.
      return new CommonBaseTitleBinding((FrameLayout) rootView, flTitle, ivBack, ivRight, tvTitle);
    }
    // getResourceName gives the readable resource name of the failing ID, so the error names a
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
