/*
 * Binds the main_fragment_trend layout, rooted in a LinearLayout, to ten required children: an
 * AppBarLayout, a BannerViewPager, a CoordinatorLayout, two frames, a RecyclerView, a Space, a
 * Toolbar, a plain View and an RTextView. Callers inflate through the overloads or pass an
 * existing root to bind, which finds the children in a fixed order and builds the binding only
 * when all ten exist. The first absent ID ends bind with a NullPointerException naming it, and no
 * binding is returned in that case.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;
import com.zhpan.bannerview.BannerViewPager;

public final class MainFragmentTrendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablTrend;

  @NonNull
  public final BannerViewPager bannerTrend;

  /**
   * Looked up under R.id.coordinator, so error messages for it name coordinator rather than
   * coordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flBanner;

  @NonNull
  public final FrameLayout flTrendAdBanner;

  @NonNull
  public final RecyclerView rvTrendTmpl;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Declared as plain View, so the layout element with ID toolbar_view may be of any view type
   * without causing a ClassCastException in bind.
   */
  @NonNull
  public final View toolbarView;

  @NonNull
  public final RTextView tvTryNow;

  public MainFragmentTrendBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablTrend, @NonNull BannerViewPager bannerTrend,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout flBanner,
      @NonNull FrameLayout flTrendAdBanner, @NonNull RecyclerView rvTrendTmpl,
      @NonNull Space spaceTop, @NonNull Toolbar toolbar, @NonNull View toolbarView,
      @NonNull RTextView tvTryNow) {
    this.rootView = rootView;
    this.ablTrend = ablTrend;
    this.bannerTrend = bannerTrend;
    this.coordinatorLayout = coordinatorLayout;
    this.flBanner = flBanner;
    this.flTrendAdBanner = flTrendAdBanner;
    this.rvTrendTmpl = rvTrendTmpl;
    this.spaceTop = spaceTop;
    this.toolbar = toolbar;
    this.toolbarView = toolbarView;
    this.tvTryNow = tvTryNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root instead of parent, which bind
    // needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.main_fragment_trend, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentTrendBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if space_top is the only absent child, the six lookups before it succeed, id is
    // left at R.id.space_top, and the toolbar, toolbar_view and tv_try_now lookups never run.
    missingId: {
      id = R.id.abl_trend;
      AppBarLayout ablTrend = ViewBindings.findChildViewById(rootView, id);
      if (ablTrend == null) {
        break missingId;
      }

      id = R.id.banner_trend;
      BannerViewPager bannerTrend = ViewBindings.findChildViewById(rootView, id);
      if (bannerTrend == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.fl_banner;
      FrameLayout flBanner = ViewBindings.findChildViewById(rootView, id);
      if (flBanner == null) {
        break missingId;
      }

      id = R.id.fl_trend_ad_banner;
      FrameLayout flTrendAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (flTrendAdBanner == null) {
        break missingId;
      }

      id = R.id.rv_trend_tmpl;
      RecyclerView rvTrendTmpl = ViewBindings.findChildViewById(rootView, id);
      if (rvTrendTmpl == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.tv_try_now;
      RTextView tvTryNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTryNow == null) {
        break missingId;
      }

      // Reached only with all ten children found; the root is cast to LinearLayout last, so a root
      // of another type throws ClassCastException here.
      return new MainFragmentTrendBinding((LinearLayout) rootView, ablTrend, bannerTrend,
          coordinatorLayout, flBanner, flTrendAdBanner, rvTrendTmpl, spaceTop, toolbar, toolbarView,
          tvTryNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the same way as the other bindings, with a NullPointerException carrying the resource
    // name and no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
