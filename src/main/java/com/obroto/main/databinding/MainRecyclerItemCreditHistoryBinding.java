/*
 * Holds the views of one credit-history row. The inflate methods build the row from its layout
 * resource and pass the root to bind, which finds the date, title and flow-count text views under
 * it and keeps them in final fields beside the root. Callers use these fields instead of searching
 * the tree again. getRoot returns the same frame that bind cast, so the holder and the view tree
 * always match.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainRecyclerItemCreditHistoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView creditDate;

  @NonNull
  public final TextView creditTitle;

  @NonNull
  public final TextView flowCount;

  /**
   * Each argument is stored as given, so the fields point at the live views in the row.
   */
  public MainRecyclerItemCreditHistoryBinding(@NonNull FrameLayout root,
      @NonNull TextView creditDate, @NonNull TextView creditTitle, @NonNull TextView flowCount) {
    this.root = root;
    this.creditDate = creditDate;
    this.creditTitle = creditTitle;
    this.flowCount = flowCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * No parent is given, so the root gets no layout params from a container; inside a list use the
   * three-argument form with the list as parent.
   */
  @NonNull
  public static MainRecyclerItemCreditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemCreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with attach false, so it can build layout params for parent while
    // the adding is left to the check below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.main_recycler_item_credit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemCreditHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, and id still holds the
    // ID that was not found.
    missingId: {
      id = R.id.tv_credit_date;
      TextView creditDate = ViewBindings.findChildViewById(rootView, id);
      if (creditDate == null) {
        break missingId;
      }

      id = R.id.tv_credit_title;
      TextView creditTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditTitle == null) {
        break missingId;
      }

      id = R.id.tv_flow_count;
      TextView flowCount = ViewBindings.findChildViewById(rootView, id);
      if (flowCount == null) {
        break missingId;
      }

      return new MainRecyclerItemCreditHistoryBinding((FrameLayout) rootView, creditDate,
          creditTitle, flowCount);
    }
    // Reached only through a break: the message names the first missing child, checked in the
    // order date, title, flow count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
