/*
 * Binds the main_recycler_footer_trend_tmpl layout, a FrameLayout root around one RLinearLayout,
 * fl_footer_more. inflate creates the tree and bind resolves that single child, throwing a
 * NullPointerException that names it when it is absent.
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
import com.ruffian.library.widget.RLinearLayout;

public final class MainRecyclerFooterTrendTmplBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as RLinearLayout, so the view that carries fl_footer_more must be that class or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RLinearLayout flFooterMore;

  public MainRecyclerFooterTrendTmplBinding(@NonNull FrameLayout rootView,
      @NonNull RLinearLayout flFooterMore) {
    this.rootView = rootView;
    this.flFooterMore = flFooterMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerFooterTrendTmplBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerFooterTrendTmplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the FrameLayout root. parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.main_recycler_footer_trend_tmpl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerFooterTrendTmplBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_footer_more;
      RLinearLayout flFooterMore = ViewBindings.findChildViewById(rootView, id);
      if (flFooterMore == null) {
        break missingId;
      }

      return new MainRecyclerFooterTrendTmplBinding((FrameLayout) rootView, flFooterMore);
    }
    // Only the single lookup can break out, so id here is always R.id.fl_footer_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
