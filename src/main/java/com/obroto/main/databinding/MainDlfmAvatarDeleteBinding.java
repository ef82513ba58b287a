/*
 * Holds typed references to the views of the main_dlfm_avatar_delete layout: a FrameLayout root,
 * two RTextView buttons, a CircleImageView and two TextViews. Either inflate overload inflates the
 * layout and hands the root to bind. bind looks up each required child by ID and returns a binding
 * only when all five are found; otherwise it throws a NullPointerException naming the first
 * missing ID.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.widget.CircleImageView;
import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainDlfmAvatarDeleteBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RTextView btnLeft;

  @NonNull
  public final RTextView btnRight;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final TextView tvDeleteContent;

  @NonNull
  public final TextView tvDeleteTitle;

  public MainDlfmAvatarDeleteBinding(@NonNull FrameLayout rootView, @NonNull RTextView btnLeft,
      @NonNull RTextView btnRight, @NonNull CircleImageView ivAvatar,
      @NonNull TextView tvDeleteContent, @NonNull TextView tvDeleteTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivAvatar = ivAvatar;
    this.tvDeleteContent = tvDeleteContent;
    this.tvDeleteTitle = tvDeleteTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmAvatarDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmAvatarDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching the view
    // yet; attaching happens just below, so one path serves both cases. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.main_dlfm_avatar_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmAvatarDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the ID that failed. For example, a missing btn_right leaves id at R.id.btn_right, and
    // the message names that resource. Lookups run in field order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.btn_left;
      RTextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      RTextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_delete_content;
      TextView tvDeleteContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteContent == null) {
        break missingId;
      }

      id = R.id.tv_delete_title;
      TextView tvDeleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new MainDlfmAvatarDeleteBinding((FrameLayout) rootView, btnLeft, btnRight, ivAvatar,
          tvDeleteContent, tvDeleteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
