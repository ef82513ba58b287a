/*
 * Binds the main_layout_avatar_upload_info layout, a FrameLayout root holding an
 * AppCompatImageView and a LinearLayout, to typed fields. The inflate overloads build the view
 * tree and delegate to bind, which finds both children by id in that order and throws naming the
 * first one absent.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainLayoutAvatarUploadInfoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivShaLou;

  @NonNull
  public final LinearLayout llUpload;

  public MainLayoutAvatarUploadInfoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivShaLou, @NonNull LinearLayout llUpload) {
    this.rootView = rootView;
    this.ivShaLou = ivShaLou;
    this.llUpload = llUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutAvatarUploadInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params but attaches only on request; a null parent with
   * attachToParent true fails at addView.
   */
  @NonNull
  public static MainLayoutAvatarUploadInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_layout_avatar_upload_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutAvatarUploadInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_sha_lou;
      // The lookup result is typed by the target variable, so a view with this id that is not an
      // AppCompatImageView fails with ClassCastException rather than returning null.
      AppCompatImageView ivShaLou = ViewBindings.findChildViewById(rootView, id);
      if (ivShaLou == null) {
        break missingId;
      }

      id = R.id.ll_upload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      // Casting the root demands a FrameLayout at the top of the layout.
      return new MainLayoutAvatarUploadInfoBinding((FrameLayout) rootView, ivShaLou, llUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
