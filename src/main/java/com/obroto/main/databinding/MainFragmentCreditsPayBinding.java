/*
 * Binds a ConstraintLayout-rooted layout to typed fields: an included bottom-button section, held
 * as its own nested binding, a product RecyclerView and two text views. Both inflate overloads end
 * in bind. bind looks up each child in a fixed order and either builds the instance from all of
 * them or throws for the first one that is absent.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainFragmentCreditsPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MainIncludeSubBottomBtnBinding llBottomBtn;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RTextView tvPurchase;

  @NonNull
  public final TextView tvQuantityTitle;

  public MainFragmentCreditsPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainIncludeSubBottomBtnBinding llBottomBtn, @NonNull RecyclerView rvProduct,
      @NonNull RTextView tvPurchase, @NonNull TextView tvQuantityTitle) {
    this.rootView = rootView;
    this.llBottomBtn = llBottomBtn;
    this.rvProduct = rvProduct;
    this.tvPurchase = tvPurchase;
    this.tvQuantityTitle = tvQuantityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentCreditsPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentCreditsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout params from that parent.
    // The manual addView then attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_credits_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentCreditsPayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when the block is left early it still holds the id
    // of the view that was not found. Only that first missing view is reported, even if several
    // are absent.
    missingId: {
      id = R.id.ll_bottom_btn;
      View llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }
      // The include is found as a plain View and then handed to its own binding's bind. Any
      // exception from that nested bind escapes here, before rv_product and the later ids are
      // checked.
      MainIncludeSubBottomBtnBinding binding_llBottomBtn = MainIncludeSubBottomBtnBinding.bind(llBottomBtn);

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_purchase;
      RTextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tv_quantity_title;
      TextView tvQuantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown after all lookups have succeeded.
      return new MainFragmentCreditsPayBinding((ConstraintLayout) rootView, binding_llBottomBtn,
          rvProduct, tvPurchase, tvQuantityTitle);
    }
    // The resource name has the form package:type/entry, for example
    // "com.obroto.main:id/rv_product".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
