/*
 * Gives typed references to the views of the bottom_sheet_square layout, whose root is an
 * RLinearLayout. The inflate overloads build the view tree and hand its root to bind. bind looks
 * up four required children by ID in a fixed order and creates the holder only when all of them
 * are found. The first child that cannot be found ends the search and is reported by resource name
 * in a NullPointerException.
 */
package com.ld.common.databinding;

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

import com.ruffian.library.widget.RLinearLayout;

public final class BottomSheetSquareBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final LinearLayout llCancel;

  @NonNull
  public final RecyclerView rvBottomSheet;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final View viewBottomLine;

  public BottomSheetSquareBinding(@NonNull RLinearLayout rootView,
      @NonNull LinearLayout llCancel, @NonNull RecyclerView rvBottomSheet,
      @NonNull TextView tvItemName, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.llCancel = llCancel;
    this.rvBottomSheet = rvBottomSheet;
    this.tvItemName = tvItemName;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater only uses parent for layout params. Attaching is done
    // separately so that bind always receives the inflated root, not the parent.
    View root = inflater.inflate(com.ld.common.R.layout.bottom_sheet_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSquareBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first view
    // that was missing. For example, if rv_bottom_sheet is absent, the block exits there and
    // tv_item_name is never looked up.
    missingId: {
      id = com.ld.common.R.id.ll_cancel;
      LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
      if (llCancel == null) {
        break missingId;
      }

      id = com.ld.common.R.id.rv_bottom_sheet;
      RecyclerView rvBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomSheet == null) {
        break missingId;
      }

      id = com.ld.common.R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = com.ld.common.R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException here
      // instead of the missing-view error.
      return new BottomSheetSquareBinding((RLinearLayout) rootView, llCancel, rvBottomSheet,
          tvItemName, viewBottomLine);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
