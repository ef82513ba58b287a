/*
 * Holds typed references to the views of the main_recycler_item_select_style layout. The inflate
 * overloads build the view tree and hand it to bind, which looks up each required child by id and
 * then either builds the holder or throws. The four images, the image row, the name text and the
 * background view are each found once here, so callers reach them as final fields.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RView;

import annotation.NonNull;
import annotation.Nullable;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class MainRecyclerItemSelectStyleBinding implements ViewBinding {
  @NonNull
  public final RFrameLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both parameters.
   */
  @NonNull
  public final RFrameLayout rootFrame;

  @NonNull
  public final RImageView picOne;

  @NonNull
  public final RImageView picTwo;

  @NonNull
  public final RImageView picThree;

  @NonNull
  public final RImageView picFour;

  @NonNull
  public final LinearLayout picsLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RView backgroundView;

  public MainRecyclerItemSelectStyleBinding(@NonNull RFrameLayout rootView,
      @NonNull RFrameLayout rootFrame, @NonNull RImageView picOne, @NonNull RImageView picTwo,
      @NonNull RImageView picThree, @NonNull RImageView picFour, @NonNull LinearLayout picsLayout,
      @NonNull TextView nameText, @NonNull RView backgroundView) {
    this.rootView = rootView;
    this.rootFrame = rootFrame;
    this.picOne = picOne;
    this.picTwo = picTwo;
    this.picThree = picThree;
    this.picFour = picFour;
    this.picsLayout = picsLayout;
    this.nameText = nameText;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemSelectStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemSelectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make layout params for it, and the view is
    // attached separately below; parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.main_recycler_item_select_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemSelectStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-view error.
      RFrameLayout rootFrame = (RFrameLayout) rootView;

      // id is set before each lookup, so a break leaves it naming the view that was not found.
      // Checks run in this order, so only the first missing view is reported: with iv_pic_2 and
      // tv_name both absent, the message names iv_pic_2.
      id = R.id.iv_pic_1;
      RImageView picOne = ViewBindings.findChildViewById(rootView, id);
      if (picOne == null) {
        break missingId;
      }

      id = R.id.iv_pic_2;
      RImageView picTwo = ViewBindings.findChildViewById(rootView, id);
      if (picTwo == null) {
        break missingId;
      }

      id = R.id.iv_pic_3;
      RImageView picThree = ViewBindings.findChildViewById(rootView, id);
      if (picThree == null) {
        break missingId;
      }

      id = R.id.iv_pic_4;
      RImageView picFour = ViewBindings.findChildViewById(rootView, id);
      if (picFour == null) {
        break missingId;
      }

      id = R.id.ll_pics;
      LinearLayout picsLayout = ViewBindings.findChildViewById(rootView, id);
      if (picsLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view_bg;
      RView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      return new MainRecyclerItemSelectStyleBinding(rootFrame, rootFrame, picOne,
          picTwo, picThree, picFour, picsLayout, nameText, backgroundView);
    }
    // Turns the numeric id into its resource name to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
