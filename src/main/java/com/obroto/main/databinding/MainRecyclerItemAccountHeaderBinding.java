/*
 * Wraps main_recycler_item_account_header, a layout whose RFrameLayout root has no child views
 * bound, so bind does no ID lookups. inflate builds the tree and hands it to bind, which only
 * null-checks the root and casts it.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;

public final class MainRecyclerItemAccountHeaderBinding implements ViewBinding {

  @NonNull
  public final RFrameLayout rootView;

  public MainRecyclerItemAccountHeaderBinding(@NonNull RFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false; attaching happens through addView below, which throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.main_recycler_item_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemAccountHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an RFrameLayout.
    return new MainRecyclerItemAccountHeaderBinding((RFrameLayout) rootView);
  }
}
