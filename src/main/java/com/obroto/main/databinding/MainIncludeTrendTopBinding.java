/*
 * Binds the main_include_trend_top layout, a LinearLayout root containing two RecyclerViews, to
 * typed fields. inflate creates the tree, and bind resolves both lists by id, throwing with the
 * resource name of whichever is missing first.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainIncludeTrendTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHomeGen;

  @NonNull
  public final RecyclerView rvTrendBtn;

  public MainIncludeTrendTopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHomeGen, @NonNull RecyclerView rvTrendBtn) {
    this.rootView = rootView;
    this.rvHomeGen = rvHomeGen;
    this.rvTrendBtn = rvTrendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainIncludeTrendTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent even when not attaching; attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static MainIncludeTrendTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_include_trend_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainIncludeTrendTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_home_gen;
      // findChildViewById searches the children below rootView, not rootView itself, so these ids
      // must sit on descendants of the root.
      RecyclerView rvHomeGen = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeGen == null) {
        break missingId;
      }

      id = R.id.rv_trend_btn;
      RecyclerView rvTrendBtn = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new MainIncludeTrendTopBinding((LinearLayout) rootView, rvHomeGen, rvTrendBtn);
    }
    // If rv_home_gen is missing, rv_trend_btn is never looked up and the exception names
    // rv_home_gen only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
