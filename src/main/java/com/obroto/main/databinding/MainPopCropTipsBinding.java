/*
 * Wraps the main_pop_crop_tips layout, whose LinearLayout root is also exposed as llCrop. There
 * are no child views to look up, so bind only checks and casts the root.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obroto.main.R;

public final class MainPopCropTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCrop;

  public MainPopCropTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCrop) {
    this.rootView = rootView;
    this.llCrop = llCrop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopCropTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopCropTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.main_pop_crop_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopCropTipsBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit check is the only null guard. It throws
    // a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout llCrop = (LinearLayout) rootView;

    // Both fields receive the same LinearLayout.
    return new MainPopCropTipsBinding(llCrop, llCrop);
  }
}
