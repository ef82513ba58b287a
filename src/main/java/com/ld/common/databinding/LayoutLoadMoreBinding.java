/*
 * Binds the layout_load_more layout, a FrameLayout root holding four LinearLayouts, a ProgressBar
 * and five TextViews, nine required children in all. The inflate overloads build the tree and hand
 * its root to bind. bind resolves every child by ID in a fixed order and builds the holder only
 * when all nine are present. The first missing one is reported by resource name through a
 * NullPointerException, and any lookups after it are skipped. The holder only stores references;
 * which of these views is visible at a given time is left to the code that uses the binding.
 */
package com.ld.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutLoadMoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llLoadComplete;

  @NonNull
  public final LinearLayout llLoadEnd;

  @NonNull
  public final LinearLayout llLoadFail;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar pwJoinRoomLoading;

  @NonNull
  public final TextView tvLoadComplete;

  @NonNull
  public final TextView tvLoadEnd;

  @NonNull
  public final TextView tvLoadFail;

  @NonNull
  public final TextView tvLoadMore;

  public LayoutLoadMoreBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llLoadComplete, @NonNull LinearLayout llLoadEnd,
      @NonNull LinearLayout llLoadFail, @NonNull LinearLayout llLoading,
      @NonNull ProgressBar pwJoinRoomLoading, @NonNull TextView tvLoadComplete,
      @NonNull TextView tvLoadEnd, @NonNull TextView tvLoadFail, @NonNull TextView tvLoadMore) {
    this.rootView = rootView;
    this.llLoadComplete = llLoadComplete;
    this.llLoadEnd = llLoadEnd;
    this.llLoadFail = llLoadFail;
    this.llLoading = llLoading;
    this.pwJoinRoomLoading = pwJoinRoomLoading;
    this.tvLoadComplete = tvLoadComplete;
    this.tvLoadEnd = tvLoadEnd;
    this.tvLoadFail = tvLoadFail;
    this.tvLoadMore = tvLoadMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater uses parent only for layout params and returns the layout
    // root. This keeps the value passed to bind the FrameLayout that the cast below expects.
    View root = inflater.inflate(com.ld.common.R.layout.layout_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID to id before searching, so a break out of this labeled block
    // leaves id at the first absent view. For example, if ll_load_fail is missing, the search
    // stops after ll_load_end and the six later lookups never run.
    missingId: {
      id = com.ld.common.R.id.ll_load_complete;
      LinearLayout llLoadComplete = ViewBindings.findChildViewById(rootView, id);
      if (llLoadComplete == null) {
        break missingId;
      }

      id = com.ld.common.R.id.ll_load_end;
      LinearLayout llLoadEnd = ViewBindings.findChildViewById(rootView, id);
      if (llLoadEnd == null) {
        break missingId;
      }

      id = com.ld.common.R.id.ll_load_fail;
      LinearLayout llLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (llLoadFail == null) {
        break missingId;
      }

      id = com.ld.common.R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // This ID is resolved like the others. If it is absent, the exception names
      // pw_join_room_loading and the TextView lookups that follow are skipped.
      id = com.ld.common.R.id.pw_join_room_loading;
      ProgressBar pwJoinRoomLoading = ViewBindings.findChildViewById(rootView, id);
      if (pwJoinRoomLoading == null) {
        break missingId;
      }

      id = com.ld.common.R.id.tv_load_complete;
      TextView tvLoadComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadComplete == null) {
        break missingId;
      }

      id = com.ld.common.R.id.tv_load_end;
      TextView tvLoadEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadEnd == null) {
        break missingId;
      }

      id = com.ld.common.R.id.tv_load_fail;
      TextView tvLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFail == null) {
        break missingId;
      }

      // This is the last of the nine lookups; passing it means every required child was found.
      id = com.ld.common.R.id.tv_load_more;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      // The root cast is unchecked and throws ClassCastException if the layout root is not a
      // FrameLayout. The argument order must match the constructor's parameter order, because four
      // LinearLayouts and four TextViews share types and a swap would still compile.
      return new LayoutLoadMoreBinding((FrameLayout) rootView, llLoadComplete, llLoadEnd, llLoadFail,
          llLoading, pwJoinRoomLoading, tvLoadComplete, tvLoadEnd, tvLoadFail, tvLoadMore);
    }
    // getResourceName turns the failing numeric ID into its readable name, so the exception
    // identifies the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
