/*
 * Binds the main_recycler_empty_credits_list layout. It references no child views, so the binding
 * exposes only its FrameLayout root.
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

public final class MainRecyclerEmptyCreditsListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public MainRecyclerEmptyCreditsListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerEmptyCreditsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerEmptyCreditsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the FrameLayout root itself.
    View root = inflater.inflate(R.layout.main_recycler_empty_credits_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerEmptyCreditsListBinding bind(@NonNull View rootView) {
    // There are no child lookups to catch a null root, so it is rejected here with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails this cast with ClassCastException.
    return new MainRecyclerEmptyCreditsListBinding((FrameLayout) rootView);
  }
}
