/*
 * Holds the views of one gen-photo cell. bind uses the root FrameLayout as both root and
 * photoLayout, finds the photo image, then finds the watermark view and wraps it in a
 * MainLayoutObroToWaterMarkBinding, so its parts are reached through waterMark. If the photo or
 * the watermark view is missing, bind ends with an exception that names the missing ID.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainRecyclerItemGenPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout photoLayout;

  @NonNull
  public final AppCompatImageView photo;

  /**
   * A nested binding rather than a plain view; its root is the view found under ll_water_mark.
   */
  @NonNull
  public final MainLayoutObroToWaterMarkBinding waterMark;

  public MainRecyclerItemGenPhotoBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout photoLayout, @NonNull AppCompatImageView photo,
      @NonNull MainLayoutObroToWaterMarkBinding waterMark) {
    this.root = root;
    this.photoLayout = photoLayout;
    this.photo = photo;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainRecyclerItemGenPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemGenPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_recycler_item_gen_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemGenPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // photoLayout is the root cast, so it and root are the same object; it needs no lookup and
      // can never be the missing ID.
      FrameLayout photoLayout = (FrameLayout) rootView;

      id = R.id.iv_photo;
      AppCompatImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.ll_water_mark;
      View waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check, so the nested bind never receives
      // null from here.
      MainLayoutObroToWaterMarkBinding binding_waterMark = MainLayoutObroToWaterMarkBinding.bind(waterMark);

      return new MainRecyclerItemGenPhotoBinding((FrameLayout) rootView, photoLayout, photo,
          binding_waterMark);
    }
    // Names iv_photo or ll_water_mark, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
