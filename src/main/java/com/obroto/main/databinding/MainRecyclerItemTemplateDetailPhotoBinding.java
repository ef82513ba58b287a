/*
 * Binds a one-image detail photo item: bind looks up the single image view and pairs it with the
 * root FrameLayout. Because there is only one lookup, bind throws directly instead of using a
 * labeled block.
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

public final class MainRecyclerItemTemplateDetailPhotoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivDetailTemp;

  public MainRecyclerItemTemplateDetailPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivDetailTemp) {
    this.rootView = rootView;
    this.ivDetailTemp = ivDetailTemp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemTemplateDetailPhotoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemTemplateDetailPhotoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_recycler_item_template_detail_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemTemplateDetailPhotoBinding bind(@NonNull View rootView) {
    int id = R.id.iv_detail_temp;
    AppCompatImageView ivDetailTemp = ViewBindings.findChildViewById(rootView, id);
    // getResourceName gives the readable name of the absent id for the exception.
    if (ivDetailTemp == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new MainRecyclerItemTemplateDetailPhotoBinding((FrameLayout) rootView, ivDetailTemp);
  }
}
