/*
 * Binds one sheet row layout, a LinearLayout with an item name text and a bottom line view, to
 * typed fields. Inflation ends in bind, which requires both children and throws a
 * NullPointerException naming the first one not found.
 */
package com.ld.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.R;

public final class RecycleItemSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvItemName;

  /**
   * Typed as a plain View, so bind accepts any widget carrying this id.
   */
  @NonNull
  public final View viewBottomLine;

  public RecycleItemSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemName,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a non-null parent with attachment off still lets the inflater build the root's
    // layout params for that parent, while attaching stays the caller's choice; the manual addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.recycle_item_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With tv_item_name missing, the break fires before view_bottom_line is searched, so id still
    // holds R.id.tv_item_name for the message.
    missingId: {
      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new RecycleItemSheetBinding((LinearLayout) rootView, tvItemName, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
