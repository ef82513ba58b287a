/*
 * Wraps main_recycler_item_account, a FrameLayout root that holds an RFrameLayout, a
 * CircleImageView and an ImageView. bind exposes the root both as rootView and as container. It
 * then looks up the three children in order and throws, naming the first one missing. Both inflate
 * overloads inflate the layout and end in bind, so every instance passes the same checks.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.widget.CircleImageView;
import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;

public final class MainRecyclerItemAccountBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView, cast to FrameLayout in bind.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RFrameLayout flAvatarBg;

  /**
   * Looked up under iv_avatar and typed as CircleImageView for this layout.
   */
  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivGenerateState;

  public MainRecyclerItemAccountBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RFrameLayout flAvatarBg,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivGenerateState) {
    this.rootView = rootView;
    this.container = container;
    this.flAvatarBg = flAvatarBg;
    this.ivAvatar = ivAvatar;
    this.ivGenerateState = ivGenerateState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only to derive layout params; the optional attach is done by addView
    // below.
    View root = inflater.inflate(R.layout.main_recycler_item_account, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if the caller asks to attach but passes no parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException rather
      // than with a missing-ID message.
      FrameLayout container = (FrameLayout) rootView;

      // Lookups run in field order; the first null one stops the rest. For example, if
      // fl_avatar_bg is present but iv_avatar is not, iv_generate_state is never searched and the
      // message names iv_avatar.
      id = R.id.fl_avatar_bg;
      RFrameLayout flAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_generate_state;
      ImageView ivGenerateState = ViewBindings.findChildViewById(rootView, id);
      if (ivGenerateState == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and container end up as the same view.
      return new MainRecyclerItemAccountBinding((FrameLayout) rootView, container, flAvatarBg,
          ivAvatar, ivGenerateState);
    }
    // Reached only after a break, with id set by the step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
