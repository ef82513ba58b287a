/*
 * Inflates main_layout_home_header and binds its single RecyclerView rvHomeGen under a
 * LinearLayout root. bind throws a NullPointerException naming rv_home_gen if that view is absent.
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

public final class MainLayoutHomeHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHomeGen;

  public MainLayoutHomeHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHomeGen) {
    this.rootView = rootView;
    this.rvHomeGen = rvHomeGen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root equal to the layout root, so bind casts the right view. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_layout_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutHomeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the labeled block is left through break only when rv_home_gen is not found
    // under rootView.
    missingId: {
      id = R.id.rv_home_gen;
      RecyclerView rvHomeGen = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeGen == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new MainLayoutHomeHeaderBinding((LinearLayout) rootView, rvHomeGen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
