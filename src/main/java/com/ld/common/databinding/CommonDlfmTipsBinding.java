/*
 * Binds the common_dlfm_tips layout, a LinearLayout root holding a title, a message and two
 * RTextView buttons. Both inflate overloads end in bind. bind fetches each child by ID and returns
 * the holder only if none is missing. Otherwise it throws a NullPointerException naming the first
 * missing ID in the lookup order.
 */
package com.ld.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;

public final class CommonDlfmTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView buttonLeft;

  @NonNull
  public final RTextView buttonRight;

  @NonNull
  public final TextView tvTipsMessage;

  @NonNull
  public final TextView tvTipsTitle;

  public CommonDlfmTipsBinding(@NonNull LinearLayout rootView, @NonNull RTextView buttonLeft,
      @NonNull RTextView buttonRight, @NonNull TextView tvTipsMessage,
      @NonNull TextView tvTipsTitle) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.buttonRight = buttonRight;
    this.tvTipsMessage = tvTipsMessage;
    this.tvTipsTitle = tvTipsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDlfmTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDlfmTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned view is the layout root itself. With attach
    // true, the inflater would return parent, and binding that instead would fail.
    View root = inflater.inflate(com.ld.common.R.layout.common_dlfm_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDlfmTipsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run button_left, button_right, tv_tips_message, tv_tips_title. Because id is
    // updated before each search, a break leaves it at the first one not found, for example
    // button_right if the left button exists but the right does not.
    missingId: {
      id = com.ld.common.R.id.button_left;
      RTextView buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = com.ld.common.R.id.button_right;
      RTextView buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = com.ld.common.R.id.tv_tips_message;
      TextView tvTipsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsMessage == null) {
        break missingId;
      }

      id = com.ld.common.R.id.tv_tips_title;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      // All four children are non-null here, which matches the NonNull annotations on the fields.
      // The root cast is unchecked.
      return new CommonDlfmTipsBinding((LinearLayout) rootView, buttonLeft, buttonRight,
          tvTipsMessage, tvTipsTitle);
    }
    // Only the first missing view is reported, since the search stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
