/*
 * Wraps the root FrameLayout of the main_home_page_loading layout so callers can reach it through
 * the ViewBinding interface; the layout has no child views bound by id. Both inflate overloads end
 * in bind, which only rejects null and casts the root.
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

public final class MainHomePageLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public MainHomePageLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomePageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attachToRoot false gives the root layout params suited to parent
   * without attaching it, and addView then attaches it, so parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static MainHomePageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_home_page_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomePageLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainHomePageLoadingBinding((FrameLayout) rootView);
  }
}
