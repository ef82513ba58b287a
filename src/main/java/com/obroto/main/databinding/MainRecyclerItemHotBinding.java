/*
 * Binds the hot section item: a LinearLayout holding a nested RecyclerView and two text views.
 * Both inflate overloads end in bind. The constructor is reached only once every child has been
 * found; otherwise a NullPointerException names the missing id.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainRecyclerItemHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHotChild;

  @NonNull
  public final TextView tvHotAll;

  @NonNull
  public final TextView tvHotName;

  public MainRecyclerItemHotBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHotChild, @NonNull TextView tvHotAll, @NonNull TextView tvHotName) {
    this.rootView = rootView;
    this.rvHotChild = rvHotChild;
    this.tvHotAll = tvHotAll;
    this.tvHotName = tvHotName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the view is attached by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_recycler_item_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemHotBinding bind(@NonNull View rootView) {
    int id;
    // Checks rv_hot_child, then tv_hot_all, then tv_hot_name, and stops at the first gap. If only
    // tv_hot_name is absent, id still holds R.id.tv_hot_name when the break runs, so the message
    // names it.
    missingId: {
      id = R.id.rv_hot_child;
      RecyclerView rvHotChild = ViewBindings.findChildViewById(rootView, id);
      if (rvHotChild == null) {
        break missingId;
      }

      id = R.id.tv_hot_all;
      TextView tvHotAll = ViewBindings.findChildViewById(rootView, id);
      if (tvHotAll == null) {
        break missingId;
      }

      id = R.id.tv_hot_name;
      TextView tvHotName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MainRecyclerItemHotBinding((LinearLayout) rootView, rvHotChild, tvHotAll,
          tvHotName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
