/*
 * Binds the main_fragment_me layout. inflate builds it, and bind looks up the meLayout,
 * refreshLayout and myGenList children under a FrameLayout root. If any is absent, bind throws
 * with the first missing ID's name.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainFragmentMeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout meLayout;

  /**
   * Found under the refresh ID. The view there must be this library class, or the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView myGenList;

  public MainFragmentMeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout meLayout,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView myGenList) {
    this.rootView = rootView;
    this.meLayout = meLayout;
    this.refreshLayout = refreshLayout;
    this.myGenList = myGenList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root itself. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.main_fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentMeBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's ID. Example: if refresh is
    // absent, ll_me was found, id holds R.id.refresh, and rv_my_gen is never searched.
    missingId: {
      id = R.id.ll_me;
      LinearLayout meLayout = ViewBindings.findChildViewById(rootView, id);
      if (meLayout == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_my_gen;
      RecyclerView myGenList = ViewBindings.findChildViewById(rootView, id);
      if (myGenList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new MainFragmentMeBinding((FrameLayout) rootView, meLayout, refreshLayout, myGenList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
