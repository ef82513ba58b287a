/*
 * Binds the preview-image layout, whose FrameLayout root holds a SubsamplingScaleImageView and a
 * PhotoView, to typed fields. Inflation always ends in bind, which finds both image views under
 * the root or throws with the id of the first one missing.
 */
package com.ld.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ld.common.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class CommonActivityPreviewImgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView checkLongImg;

  @NonNull
  public final PhotoView checkPreviewImage;

  /**
   * Refers to the same FrameLayout object as rootView; bind fills both from the root.
   */
  @NonNull
  public final FrameLayout containerLayout;

  public CommonActivityPreviewImgBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView checkLongImg, @NonNull PhotoView checkPreviewImage,
      @NonNull FrameLayout containerLayout) {
    this.rootView = rootView;
    this.checkLongImg = checkLongImg;
    this.checkPreviewImage = checkPreviewImage;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityPreviewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityPreviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off so bind receives the layout root; attachment, when asked for,
    // is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_activity_preview_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityPreviewImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only the two image views can be missing here; the container check is the cast further down,
    // which fails with ClassCastException rather than this block's NullPointerException.
    missingId: {
      id = R.id.check_longImg;
      SubsamplingScaleImageView checkLongImg = ViewBindings.findChildViewById(rootView, id);
      if (checkLongImg == null) {
        break missingId;
      }

      id = R.id.check_preview_image;
      PhotoView checkPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (checkPreviewImage == null) {
        break missingId;
      }

      // No lookup is made because the container is the root view itself, not a child of it.
      FrameLayout containerLayout = (FrameLayout) rootView;

      return new CommonActivityPreviewImgBinding((FrameLayout) rootView, checkLongImg,
          checkPreviewImage, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
