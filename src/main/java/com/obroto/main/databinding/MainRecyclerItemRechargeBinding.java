/*
 * Binds the recharge product row layout. Inflate builds the view tree, and bind looks up nine
 * required child views by id, in a fixed order, and wraps them with the root in an immutable
 * holder. Both inflate overloads end in bind, so a layout that lacks any of these ids fails at
 * creation with a NullPointerException naming that id, rather than later at first use. The holder
 * keeps no other state, and getRoot returns the root FrameLayout to serve as the list item view.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class MainRecyclerItemRechargeBinding implements ViewBinding {
  /**
   * All ten fields are final and set only by the constructor, so a binding always refers to the
   * same views of one inflated tree.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RConstraintLayout cslProduct;

  @NonNull
  public final LinearLayout llDiscountTime;

  @NonNull
  public final RTextView tvHours;

  @NonNull
  public final RTextView tvMinutes;

  @NonNull
  public final RTextView tvPrice;

  @NonNull
  public final RTextView tvProductDesc;

  @NonNull
  public final RTextView tvProductName;

  @NonNull
  public final TextView tvSaving;

  @NonNull
  public final RTextView tvSeconds;

  public MainRecyclerItemRechargeBinding(@NonNull FrameLayout rootView,
      @NonNull RConstraintLayout cslProduct, @NonNull LinearLayout llDiscountTime,
      @NonNull RTextView tvHours, @NonNull RTextView tvMinutes, @NonNull RTextView tvPrice,
      @NonNull RTextView tvProductDesc, @NonNull RTextView tvProductName,
      @NonNull TextView tvSaving, @NonNull RTextView tvSeconds) {
    this.rootView = rootView;
    this.cslProduct = cslProduct;
    this.llDiscountTime = llDiscountTime;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvPrice = tvPrice;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvSaving = tvSaving;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means layout attributes on the root get no parent-derived layout
    // params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent is used only to build the root's layout
    // params and attaching happens separately below. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.main_recycler_item_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemRechargeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each id is stored in id before its lookup, so a break leaves id set to the first view not
    // found. For example, if tv_hours is missing, the csl_product and ll_discount_time lookups
    // succeed and the exception names tv_hours.
    missingId: {
      id = R.id.csl_product;
      RConstraintLayout cslProduct = ViewBindings.findChildViewById(rootView, id);
      if (cslProduct == null) {
        break missingId;
      }

      id = R.id.ll_discount_time;
      LinearLayout llDiscountTime = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountTime == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      RTextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      RTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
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

      id = R.id.tv_saving;
      TextView tvSaving = ViewBindings.findChildViewById(rootView, id);
      if (tvSaving == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      RTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a view whose root is another type throws
      // ClassCastException after all lookups pass.
      return new MainRecyclerItemRechargeBinding((FrameLayout) rootView, cslProduct, llDiscountTime,
          tvHours, tvMinutes, tvPrice, tvProductDesc, tvProductName, tvSaving, tvSeconds);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
