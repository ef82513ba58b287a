/*
 * Binds the subscription layout rooted at a ConstraintLayout: an included bottom-button section
 * kept as a nested MainIncludeSubBottomBtnBinding, a product RecyclerView, a ShimmerFrameLayout,
 * an RView, an RLinearLayout and three text views. The inflate overloads produce the view tree and
 * pass it to bind. bind resolves the include first and the other seven views after it, returning a
 * binding only when all eight are present.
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

import com.ld.common.widget.shimmer.ShimmerFrameLayout;
import com.obroto.main.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class MainFragmentInjectSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MainIncludeSubBottomBtnBinding llBottomBtn;

  @NonNull
  public final RView llNormal;

  @NonNull
  public final RLinearLayout llSubscription;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final ShimmerFrameLayout sflProductLoading;

  @NonNull
  public final RTextView tvPriceInfo;

  @NonNull
  public final TextView tvSubscriptionInfo;

  @NonNull
  public final RTextView tvSubscriptionValue;

  public MainFragmentInjectSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MainIncludeSubBottomBtnBinding llBottomBtn, @NonNull RView llNormal,
      @NonNull RLinearLayout llSubscription, @NonNull RecyclerView rvProduct,
      @NonNull ShimmerFrameLayout sflProductLoading, @NonNull RTextView tvPriceInfo,
      @NonNull TextView tvSubscriptionInfo, @NonNull RTextView tvSubscriptionValue) {
    this.rootView = rootView;
    this.llBottomBtn = llBottomBtn;
    this.llNormal = llNormal;
    this.llSubscription = llSubscription;
    this.rvProduct = rvProduct;
    this.sflProductLoading = sflProductLoading;
    this.tvPriceInfo = tvPriceInfo;
    this.tvSubscriptionInfo = tvSubscriptionInfo;
    this.tvSubscriptionValue = tvSubscriptionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentInjectSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentInjectSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false keeps control of attaching here, while the parent still supplies layout
    // params. With attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.main_fragment_inject_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentInjectSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // The block label lets any failed lookup jump past the return with id still holding the failed
    // id. For example, if ll_bottom_btn and ll_normal resolve but ll_subscription does not, the
    // thrown message names ll_subscription, and rv_product and everything after it are not
    // checked.
    missingId: {
      id = R.id.ll_bottom_btn;
      View llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }
      // The include's own bind runs before the remaining lookups, so an exception it raises stops
      // this method at this point.
      MainIncludeSubBottomBtnBinding binding_llBottomBtn = MainIncludeSubBottomBtnBinding.bind(llBottomBtn);

      id = R.id.ll_normal;
      RView llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_subscription;
      RLinearLayout llSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llSubscription == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.sfl_product_loading;
      ShimmerFrameLayout sflProductLoading = ViewBindings.findChildViewById(rootView, id);
      if (sflProductLoading == null) {
        break missingId;
      }

      id = R.id.tv_price_info;
      RTextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_subscription_info;
      TextView tvSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionInfo == null) {
        break missingId;
      }

      id = R.id.tv_subscription_value;
      RTextView tvSubscriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise it fails with
      // ClassCastException after every lookup has passed.
      return new MainFragmentInjectSubscriptionBinding((ConstraintLayout) rootView, binding_llBottomBtn,
          llNormal, llSubscription, rvProduct, sflProductLoading, tvPriceInfo, tvSubscriptionInfo,
          tvSubscriptionValue);
    }
    // The name has the form package:type/entry, for example "com.obroto.main:id/tv_price_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
