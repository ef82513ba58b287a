/*
 * Binds the main_activity_ad_rewarded layout, whose root must be a FrameLayout and which has no
 * other bound views. Callers use inflate to build the view tree and wrap it, or bind to wrap a
 * tree already inflated; getRoot then returns that same root.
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

public final class MainActivityAdRewardedBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public MainActivityAdRewardedBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityAdRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAdRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, yet parent still supplies layout params;
    // attaching happens just below, so a null parent works when attachToParent is false.
    View root = inflater.inflate(R.layout.main_activity_ad_rewarded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityAdRewardedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new MainActivityAdRewardedBinding((FrameLayout) rootView);
  }
}
