/*
 * Gives typed access to a crop layout rooted at a LinearLayout: a CropImageView from the canhub
 * cropper library, a close image, a RecyclerView and a confirm text view. The inflate overloads
 * create the view tree and hand it to bind, which checks the four children in order and builds the
 * binding only when all of them are found.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainFragmentCropBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final AppCompatImageView ivCropClose;

  @NonNull
  public final RecyclerView rvCrop;

  @NonNull
  public final RTextView tvCropConfirm;

  public MainFragmentCropBinding(@NonNull LinearLayout rootView,
      @NonNull CropImageView cropImageView, @NonNull AppCompatImageView ivCropClose,
      @NonNull RecyclerView rvCrop, @NonNull RTextView tvCropConfirm) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.ivCropClose = ivCropClose;
    this.rvCrop = rvCrop;
    this.tvCropConfirm = tvCropConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only borrows the parent for layout params. The view is
    // added afterwards when attachToParent is true, which means parent must then be non-null.
    View root = inflater.inflate(R.layout.main_fragment_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentCropBinding bind(@NonNull View rootView) {
    int id;
    // If only iv_crop_close is absent, cropImageView passes, id becomes R.id.iv_crop_close and the
    // null check breaks out. The message then ends with that id's resource name,
    // "id/iv_crop_close", and rv_crop and tv_crop_confirm are never looked up.
    missingId: {
      id = R.id.cropImageView;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.iv_crop_close;
      AppCompatImageView ivCropClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCropClose == null) {
        break missingId;
      }

      id = R.id.rv_crop;
      RecyclerView rvCrop = ViewBindings.findChildViewById(rootView, id);
      if (rvCrop == null) {
        break missingId;
      }

      id = R.id.tv_crop_confirm;
      RTextView tvCropConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCropConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MainFragmentCropBinding((LinearLayout) rootView, cropImageView, ivCropClose, rvCrop,
          tvCropConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
