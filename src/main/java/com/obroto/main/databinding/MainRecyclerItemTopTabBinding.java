/*
 * Binds a top tab item: bind finds the one tab text view and pairs it with the RFrameLayout root.
 * If that view is absent, it throws a NullPointerException naming the id.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;

public final class MainRecyclerItemTopTabBinding implements ViewBinding {
  @NonNull
  public final RFrameLayout rootView;

  @NonNull
  public final TextView tvTopTab;

  public MainRecyclerItemTopTabBinding(@NonNull RFrameLayout rootView,
      @NonNull TextView tvTopTab) {
    this.rootView = rootView;
    this.tvTopTab = tvTopTab;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params, and attachToParent true needs it non-null.
    View root = inflater.inflate(R.layout.main_recycler_item_top_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemTopTabBinding bind(@NonNull View rootView) {
    int id = R.id.tv_top_tab;
    TextView tvTopTab = ViewBindings.findChildViewById(rootView, id);
    if (tvTopTab == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not an RFrameLayout.
    return new MainRecyclerItemTopTabBinding((RFrameLayout) rootView, tvTopTab);
  }
}
