/*
 * Binds the subscription upgrade item layout. bind resolves a product container and three text
 * views by id, in order, and stores them with the root FrameLayout in a holder of final fields.
 * Both inflate forms end in bind, so any absent id fails at creation with a NullPointerException
 * naming it.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class MainRecyclerItemSubUpgradeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RConstraintLayout cslProduct;

  @NonNull
  public final RTextView tvPrice;

  @NonNull
  public final RTextView tvProductDesc;

  @NonNull
  public final RTextView tvProductName;

  public MainRecyclerItemSubUpgradeBinding(@NonNull FrameLayout rootView,
      @NonNull RConstraintLayout cslProduct, @NonNull RTextView tvPrice,
      @NonNull RTextView tvProductDesc, @NonNull RTextView tvProductName) {
    this.rootView = rootView;
    this.cslProduct = cslProduct;
    this.tvPrice = tvPrice;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemSubUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemSubUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation never adds the view. parent, when given, only supplies
    // layout params, and the addView below requires it to be non-null.
    View root = inflater.inflate(R.layout.main_recycler_item_sub_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemSubUpgradeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is set before each lookup so that on a break it names the first missing view. With
    // tv_price absent, for example, csl_product is found first and the message names tv_price.
    missingId: {
      id = R.id.csl_product;
      RConstraintLayout cslProduct = ViewBindings.findChildViewById(rootView, id);
      if (cslProduct == null) {
        break missingId;
      }

      id = R.id.tv_price;
      RTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      RTextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      RTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new MainRecyclerItemSubUpgradeBinding((FrameLayout) rootView, cslProduct, tvPrice,
          tvProductDesc, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
