/*
 * Wraps main_dlfm_ad_deep_link, a FrameLayout root with five required descendants: a
 * RoundImageView, an AppCompatImageView, two TextViews and an RTextView. inflate creates the tree
 * and calls bind, which checks each id in order and builds the binding only when every one is
 * found. The first id not found is reported in a NullPointerException and the rest are not
 * checked.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.widget.RoundImageView;
import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainDlfmAdDeepLinkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView adImage;

  @NonNull
  public final AppCompatImageView popCloseImage;

  @NonNull
  public final TextView popTitleText;

  @NonNull
  public final TextView popTitle2Text;

  @NonNull
  public final RTextView tryNowText;

  /**
   * All six arguments are stored unchanged; bind passes the cast root and the views it found in
   * this order.
   */
  public MainDlfmAdDeepLinkBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView adImage, @NonNull AppCompatImageView popCloseImage,
      @NonNull TextView popTitleText, @NonNull TextView popTitle2Text,
      @NonNull RTextView tryNowText) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.popCloseImage = popCloseImage;
    this.popTitleText = popTitleText;
    this.popTitle2Text = popTitle2Text;
    this.tryNowText = tryNowText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmAdDeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmAdDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added to parent
    // afterwards, so parent must be non-null then.
    View root = inflater.inflate(R.layout.main_dlfm_ad_deep_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmAdDeepLinkBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // Order of lookups fixes the reported id: with iv_ad_image present but iv_pop_close and
      // tv_try_now missing, the message names iv_pop_close.
      id = R.id.iv_ad_image;
      RoundImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.iv_pop_close;
      AppCompatImageView popCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (popCloseImage == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView popTitleText = ViewBindings.findChildViewById(rootView, id);
      if (popTitleText == null) {
        break missingId;
      }

      id = R.id.tv_pop_title2;
      TextView popTitle2Text = ViewBindings.findChildViewById(rootView, id);
      if (popTitle2Text == null) {
        break missingId;
      }

      id = R.id.tv_try_now;
      // A view under tv_try_now that is not an RTextView fails with ClassCastException at this
      // assignment.
      RTextView tryNowText = ViewBindings.findChildViewById(rootView, id);
      if (tryNowText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a FrameLayout.
      return new MainDlfmAdDeepLinkBinding((FrameLayout) rootView, adImage, popCloseImage,
          popTitleText, popTitle2Text, tryNowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
