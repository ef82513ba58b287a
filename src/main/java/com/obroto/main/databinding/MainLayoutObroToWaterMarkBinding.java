/*
 * Wraps the root FrameLayout of the main_layout_pic_me_water_mark layout and has no child fields.
 * Besides standalone inflation, MainLayoutVideoPlayerBinding calls bind on an included view to
 * build its waterMark field.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obroto.main.R;

public final class MainLayoutObroToWaterMarkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public MainLayoutObroToWaterMarkBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutObroToWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutObroToWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_layout_pic_me_water_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutObroToWaterMarkBinding bind(@NonNull View rootView) {
    // This check makes a null root fail with a NullPointerException naming rootView, instead of
    // yielding a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view must be a FrameLayout, otherwise the cast throws ClassCastException.
    return new MainLayoutObroToWaterMarkBinding((FrameLayout) rootView);
  }
}
