/*
 * Wraps the common_layout_loading layout, whose FrameLayout root has no children bound by ID. The
 * inflate overloads and bind only produce a holder for that root.
 */
package com.ld.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CommonLayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CommonLayoutLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ld.common.R.layout.common_layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLayoutLoadingBinding bind(@NonNull View rootView) {
    // The explicit null check fails fast with a named message before the cast. A non-FrameLayout
    // root still throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonLayoutLoadingBinding((FrameLayout) rootView);
  }
}
