/*
 * Holds the views of one gen-state row. inflate builds the layout, and bind finds the arrow, the
 * round gen icon, the error icon and the tip text under the RFrameLayout root, then keeps all five
 * views in final fields. Lookups run in that order, and the first missing one stops bind with an
 * exception that names its ID. The root is cast last, so a wrong root type fails only after every
 * child was found.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.widget.RoundImageView;
import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;

public final class MainRecyclerItemGenStateBinding implements ViewBinding {
  @NonNull
  public final RFrameLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RoundImageView genIcon;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView tip;

  public MainRecyclerItemGenStateBinding(@NonNull RFrameLayout root, @NonNull ImageView arrow,
      @NonNull RoundImageView genIcon, @NonNull ImageView errorIcon, @NonNull TextView tip) {
    this.root = root;
    this.arrow = arrow;
    this.genIcon = genIcon;
    this.errorIcon = errorIcon;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainRecyclerItemGenStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemGenStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives only layout params here; adding happens below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.main_recycler_item__gen_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemGenStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.iv_gen_icon;
      // findChildViewById returns the type the caller asks for without checking it, so a view of
      // another type under iv_gen_icon fails with a ClassCastException at this assignment.
      RoundImageView genIcon = ViewBindings.findChildViewById(rootView, id);
      if (genIcon == null) {
        break missingId;
      }

      id = R.id.iv_state_error;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.tv_gen_tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // All four lookups succeeded by this point; only the cast of the root can still fail.
      return new MainRecyclerItemGenStateBinding((RFrameLayout) rootView, arrow, genIcon, errorIcon,
          tip);
    }
    // id holds the first ID not found, for example iv_state_error when the arrow and gen icon were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
