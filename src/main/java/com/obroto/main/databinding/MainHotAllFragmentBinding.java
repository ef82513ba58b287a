/*
 * Binds the main_hot_all_fragment layout to typed fields; its root is a SmartRefreshLayout holding
 * a LinearLayout and a RecyclerView. The inflate overloads create the view tree and hand it to
 * bind. bind looks up each required child by id in a fixed order, then either builds the binding
 * or throws naming the first id it could not find.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MainHotAllFragmentBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final LinearLayout llClassification;

  /**
   * Same object as rootView, because bind passes the cast root for both fields.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAllHot;

  public MainHotAllFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LinearLayout llClassification, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvAllHot) {
    this.rootView = rootView;
    this.llClassification = llClassification;
    this.refreshLayout = refreshLayout;
    this.rvAllHot = rvAllHot;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHotAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation and is attached to only on request, which needs
   * a non-null parent.
   */
  @NonNull
  public static MainHotAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_hot_all_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHotAllFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ll_classification;
      LinearLayout llClassification = ViewBindings.findChildViewById(rootView, id);
      if (llClassification == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so no lookup is needed; a root of any other type
      // makes this cast throw ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.rv_all_hot;
      RecyclerView rvAllHot = ViewBindings.findChildViewById(rootView, id);
      if (rvAllHot == null) {
        break missingId;
      }

      return new MainHotAllFragmentBinding((SmartRefreshLayout) rootView, llClassification,
          refreshLayout, rvAllHot);
    }
    // id still holds the lookup that failed, so with ll_classification present but rv_all_hot
    // absent the message ends with the full rv_all_hot resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
