/*
 * Gives typed access to the main_fragment_about layout: a LinearLayout root holding an ImageView,
 * two TextViews and three RTextViews, each looked up by id. inflate builds the tree from the
 * layout resource and delegates to bind. bind is also the entry point for a view that already
 * exists. Both return only a fully populated instance.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainFragmentAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAppCode;

  @NonNull
  public final RTextView tvPrivatePolicy;

  @NonNull
  public final RTextView tvRefund;

  @NonNull
  public final RTextView tvTermCondition;

  @NonNull
  public final TextView tvWebsite;

  public MainFragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvAppCode, @NonNull RTextView tvPrivatePolicy,
      @NonNull RTextView tvRefund, @NonNull RTextView tvTermCondition,
      @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvAppCode = tvAppCode;
    this.tvPrivatePolicy = tvPrivatePolicy;
    this.tvRefund = tvRefund;
    this.tvTermCondition = tvTermCondition;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says. As a result, inflate returns
    // the layout's root rather than the parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.main_fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is reassigned before each one. When the block is left
    // early, id therefore names the view that was not found.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the children of rootView and their descendants, so a view with
      // this id must lie below the root; the root itself is never matched.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_app_code;
      TextView tvAppCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCode == null) {
        break missingId;
      }

      id = R.id.tv_private_policy;
      RTextView tvPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.tv_refund;
      RTextView tvRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRefund == null) {
        break missingId;
      }

      id = R.id.tv_term_condition;
      RTextView tvTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermCondition == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      return new MainFragmentAboutBinding((LinearLayout) rootView, ivBack, tvAppCode,
          tvPrivatePolicy, tvRefund, tvTermCondition, tvWebsite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise of the fields, because no instance exists with a
    // missing view. The message carries the resource name of the absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
