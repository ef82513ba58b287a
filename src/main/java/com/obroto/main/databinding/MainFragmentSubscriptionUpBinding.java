/*
 * Binds the main_fragment_subscription_up layout, whose root is an RConstraintLayout, to six typed
 * child fields: a close frame, a gold frame with its text, a title image, a DslTabLayout and a
 * ViewPager2. Both inflate overloads funnel into bind, which checks each child in a fixed order
 * and only then casts the root and builds the binding. An absent child stops the process with a
 * NullPointerException naming its ID, so a binding returned by bind has no null fields.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.obroto.main.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class MainFragmentSubscriptionUpBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  @NonNull
  public final RFrameLayout flClose;

  @NonNull
  public final RFrameLayout flGold;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final DslTabLayout tlSubscription;

  @NonNull
  public final RTextView tvGold;

  @NonNull
  public final ViewPager2 vp2Subscription;

  public MainFragmentSubscriptionUpBinding(@NonNull RConstraintLayout rootView,
      @NonNull RFrameLayout flClose, @NonNull RFrameLayout flGold,
      @NonNull AppCompatImageView ivTitle, @NonNull DslTabLayout tlSubscription,
      @NonNull RTextView tvGold, @NonNull ViewPager2 vp2Subscription) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.flGold = flGold;
    this.ivTitle = ivTitle;
    this.tlSubscription = tlSubscription;
    this.tvGold = tvGold;
    this.vp2Subscription = vp2Subscription;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentSubscriptionUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentSubscriptionUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields the inflated root itself with layout params
    // suited to parent; attachment, if requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.main_fragment_subscription_up, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentSubscriptionUpBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Example: with fl_close and fl_gold present but iv_title absent, the break leaves id at
    // R.id.iv_title, the code below reports that name, and the last three lookups are never
    // attempted.
    missingId: {
      id = R.id.fl_close;
      RFrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.fl_gold;
      RFrameLayout flGold = ViewBindings.findChildViewById(rootView, id);
      if (flGold == null) {
        break missingId;
      }

      id = R.id.iv_title;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tl_subscription;
      DslTabLayout tlSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tlSubscription == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      RTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.vp2_subscription;
      ViewPager2 vp2Subscription = ViewBindings.findChildViewById(rootView, id);
      if (vp2Subscription == null) {
        break missingId;
      }

      // The cast to RConstraintLayout means bind also fails, with ClassCastException, if the
      // layout's root element is changed to another type.
      return new MainFragmentSubscriptionUpBinding((RConstraintLayout) rootView, flClose, flGold,
          ivTitle, tlSubscription, tvGold, vp2Subscription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
