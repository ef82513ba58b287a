/*
 * Holds the views of one credits-product row. inflate builds the product layout and passes the
 * root to bind, which finds the product container and the count, price and save text views under
 * it, then stores them beside the root. The root must be an RFrameLayout and all four children
 * must exist. The first child that is missing ends bind with an exception that names its ID, so
 * callers get either a full holder or no holder at all.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class MainRecyclerItemCreditsProductBinding implements ViewBinding {
  @NonNull
  public final RFrameLayout root;

  @NonNull
  public final RLinearLayout productLayout;

  @NonNull
  public final RTextView productNum;

  @NonNull
  public final RTextView productPrice;

  @NonNull
  public final RTextView save;

  public MainRecyclerItemCreditsProductBinding(@NonNull RFrameLayout root,
      @NonNull RLinearLayout productLayout, @NonNull RTextView productNum,
      @NonNull RTextView productPrice, @NonNull RTextView save) {
    this.root = root;
    this.productLayout = productLayout;
    this.productNum = productNum;
    this.productPrice = productPrice;
    this.save = save;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so list items need the three-argument form to get layout params from
   * the list.
   */
  @NonNull
  public static MainRecyclerItemCreditsProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemCreditsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; when attachToParent is true the view is added by hand
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.main_recycler_item_credits_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemCreditsProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the children of the root and not the root itself, so ll_product
      // must sit inside the frame.
      id = R.id.ll_product;
      RLinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      RTextView productNum = ViewBindings.findChildViewById(rootView, id);
      if (productNum == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      RTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.tv_save;
      RTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // A root that is not an RFrameLayout fails here with a ClassCastException, even when every
      // child was found.
      return new MainRecyclerItemCreditsProductBinding((RFrameLayout) rootView, productLayout,
          productNum, productPrice, save);
    }
    // id holds the last lookup tried; for example it is tv_product_price when the count was found
    // and the price was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
