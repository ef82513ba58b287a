/*
 * Holds typed references to the views of the main_fragmenrt_picture_preview layout, whose root is
 * a ConstraintLayout. Both inflate overloads create the tree and hand it to bind. bind checks four
 * required children in a fixed order and builds the instance only when every one is found;
 * otherwise it throws.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obroto.main.R;

public final class MainFragmenrtPicturePreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLeftBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCheck;

  @NonNull
  public final ViewPager2 vp2Image;

  /**
   * Stores the views as given without checking them; only bind guarantees that they are non-null
   * and come from one tree.
   */
  public MainFragmenrtPicturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLeftBack, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleCheck, @NonNull ViewPager2 vp2Image) {
    this.rootView = rootView;
    this.ivLeftBack = ivLeftBack;
    this.tvTitle = tvTitle;
    this.tvTitleCheck = tvTitleCheck;
    this.vp2Image = vp2Image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmenrtPicturePreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root is
    // returned detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmenrtPicturePreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragmenrt_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmenrtPicturePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below instead of returning, so one
    // error path serves all four views.
    missingId: {
      id = R.id.iv_left_back;
      AppCompatImageView ivLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_check;
      TextView tvTitleCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCheck == null) {
        break missingId;
      }

      id = R.id.vp2_image;
      ViewPager2 vp2Image = ViewBindings.findChildViewById(rootView, id);
      if (vp2Image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is handed the root of another layout.
      return new MainFragmenrtPicturePreviewBinding((ConstraintLayout) rootView, ivLeftBack,
          tvTitle, tvTitleCheck, vp2Image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
