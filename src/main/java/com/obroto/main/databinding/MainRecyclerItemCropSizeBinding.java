/*
 * Holds the views of one crop-size row. inflate builds the layout, and bind finds the icon and the
 * name, then returns a holder with the root LinearLayout, the icon, the same root again as
 * cropLayout, and the name. Only two lookups can fail, because cropLayout needs no lookup at all.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainRecyclerItemCropSizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView cropIcon;

  /**
   * This is the same object as root, as set in bind, not a separate child layout.
   */
  @NonNull
  public final LinearLayout cropLayout;

  @NonNull
  public final RTextView cropName;

  public MainRecyclerItemCropSizeBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView cropIcon, @NonNull LinearLayout cropLayout,
      @NonNull RTextView cropName) {
    this.root = root;
    this.cropIcon = cropIcon;
    this.cropLayout = cropLayout;
    this.cropName = cropName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainRecyclerItemCropSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemCropSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.main_recycler_item_crop_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemCropSizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_crop;
      AppCompatImageView cropIcon = ViewBindings.findChildViewById(rootView, id);
      if (cropIcon == null) {
        break missingId;
      }

      // cropLayout is the root cast, not a child found by ID, so root and cropLayout are one
      // object and changes to one show on the other; id still holds iv_crop here.
      LinearLayout cropLayout = (LinearLayout) rootView;

      id = R.id.tv_crop_name;
      RTextView cropName = ViewBindings.findChildViewById(rootView, id);
      if (cropName == null) {
        break missingId;
      }

      return new MainRecyclerItemCropSizeBinding((LinearLayout) rootView, cropIcon, cropLayout,
          cropName);
    }
    // Names iv_crop or tv_crop_name, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
