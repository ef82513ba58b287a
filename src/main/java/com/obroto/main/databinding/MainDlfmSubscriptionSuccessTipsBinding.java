/*
 * Turns the main_dlfm_subscription_success_tips layout into a typed holder. inflate creates the
 * view tree, and bind finds the two required children by id and keeps them, with the FrameLayout
 * root, in final fields. Code that already has a view inflated from this layout can call bind
 * directly.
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
import com.ruffian.library.widget.RTextView;

public final class MainDlfmSubscriptionSuccessTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RTextView btnOkGot;

  @NonNull
  public final RLinearLayout llTips;

  public MainDlfmSubscriptionSuccessTipsBinding(@NonNull FrameLayout rootView,
      @NonNull RTextView btnOkGot, @NonNull RLinearLayout llTips) {
    this.rootView = rootView;
    this.btnOkGot = btnOkGot;
    this.llTips = llTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmSubscriptionSuccessTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmSubscriptionSuccessTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build the root's LayoutParams while
    // still returning this layout's own top view, which bind needs. Attaching happens by hand
    // next, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_dlfm_subscription_success_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmSubscriptionSuccessTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok_got;
      RTextView btnOkGot = ViewBindings.findChildViewById(rootView, id);
      if (btnOkGot == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      RLinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      return new MainDlfmSubscriptionSuccessTipsBinding((FrameLayout) rootView, btnOkGot, llTips);
    }
    // id still holds the id whose lookup failed. For example, if btn_ok_got is found but ll_tips
    // is not, the message ends in the full resource name of ll_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
