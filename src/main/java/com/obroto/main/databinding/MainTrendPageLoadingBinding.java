/*
 * Binds the trend page loading layout, a ShimmerFrameLayout root holding seven RView children
 * numbered one to seven. bind resolves them one by one and builds the instance only once all seven
 * are present. The inflate overloads inflate the layout and route the root through bind. The
 * fields are final, so a binding keeps the same eight views for its lifetime.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.widget.shimmer.ShimmerFrameLayout;
import com.obroto.main.R;
import com.ruffian.library.widget.RView;

public final class MainTrendPageLoadingBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final RView loadingView1;

  @NonNull
  public final RView loadingView2;

  @NonNull
  public final RView loadingView3;

  @NonNull
  public final RView loadingView4;

  @NonNull
  public final RView loadingView5;

  @NonNull
  public final RView loadingView6;

  @NonNull
  public final RView loadingView7;

  /**
   * Parameters map one to one onto fields in numeric order. Because all seven share the RView
   * type, swapping two arguments would silently bind the wrong view without any type error.
   */
  public MainTrendPageLoadingBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull RView loadingView1, @NonNull RView loadingView2, @NonNull RView loadingView3,
      @NonNull RView loadingView4, @NonNull RView loadingView5, @NonNull RView loadingView6,
      @NonNull RView loadingView7) {
    this.rootView = rootView;
    this.loadingView1 = loadingView1;
    this.loadingView2 = loadingView2;
    this.loadingView3 = loadingView3;
    this.loadingView4 = loadingView4;
    this.loadingView5 = loadingView5;
    this.loadingView6 = loadingView6;
    this.loadingView7 = loadingView7;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTrendPageLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTrendPageLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null and the root gets no parent layout params.
    // When a parent is supplied, its params are applied, but adding still waits for the
    // attachToParent check.
    View root = inflater.inflate(R.layout.main_trend_page_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTrendPageLoadingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    // Each of the seven checks updates id before its lookup. For example, if only
    // view_trend_loading_5 is absent, views 1 through 4 are found, the fifth check breaks out, and
    // the message names view_trend_loading_5, with 6 and 7 never looked up.
    missingId: {
      id = R.id.view_trend_loading_1;
      RView loadingView1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView1 == null) {
        break missingId;
      }

      id = R.id.view_trend_loading_2;
      RView loadingView2 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView2 == null) {
        break missingId;
      }

      id = R.id.view_trend_loading_3;
      RView loadingView3 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView3 == null) {
        break missingId;
      }

      id = R.id.view_trend_loading_4;
      RView loadingView4 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView4 == null) {
        break missingId;
      }

      id = R.id.view_trend_loading_5;
      RView loadingView5 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView5 == null) {
        break missingId;
      }

      id = R.id.view_trend_loading_6;
      RView loadingView6 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView6 == null) {
        break missingId;
      }

      id = R.id.view_trend_loading_7;
      RView loadingView7 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView7 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ShimmerFrameLayout. A root of any other type
      // throws ClassCastException instead of the missing-view error.
      return new MainTrendPageLoadingBinding((ShimmerFrameLayout) rootView, loadingView1,
          loadingView2, loadingView3, loadingView4, loadingView5, loadingView6, loadingView7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
