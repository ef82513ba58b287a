/*
 * Binds the main_fragment_home layout, whose root is a SmartRefreshLayout containing a
 * RecyclerView, a TabLayout and a ViewPager2. inflate inflates the layout and calls bind. bind
 * treats the root itself as refreshLayout and looks up the other three children by ID, throwing a
 * NullPointerException naming the first one that is missing.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obroto.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainFragmentHomeBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  /**
   * The same object as rootView; bind fills both from the root view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHomeGen;

  @NonNull
  public final TabLayout tlHome;

  @NonNull
  public final ViewPager2 vp2Home;

  public MainFragmentHomeBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvHomeGen,
      @NonNull TabLayout tlHome, @NonNull ViewPager2 vp2Home) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvHomeGen = rvHomeGen;
    this.tlHome = tlHome;
    this.vp2Home = vp2Home;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation; explicit attachment follows and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentHomeBinding bind(@NonNull View rootView) {
    // No lookup is needed here because the refresh layout is the root. The cast throws
    // ClassCastException if the root is not a SmartRefreshLayout, before any child is checked.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
    int id;
    // Children are checked in the order rv_home_gen, tl_home, vp2_home, and the block exits at the
    // first null with id still holding that child's ID for the error message.
    missingId: {
      id = R.id.rv_home_gen;
      RecyclerView rvHomeGen = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeGen == null) {
        break missingId;
      }

      id = R.id.tl_home;
      TabLayout tlHome = ViewBindings.findChildViewById(rootView, id);
      if (tlHome == null) {
        break missingId;
      }

      id = R.id.vp2_home;
      ViewPager2 vp2Home = ViewBindings.findChildViewById(rootView, id);
      if (vp2Home == null) {
        break missingId;
      }

      return new MainFragmentHomeBinding((SmartRefreshLayout) rootView, refreshLayout, rvHomeGen,
          tlHome, vp2Home);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
