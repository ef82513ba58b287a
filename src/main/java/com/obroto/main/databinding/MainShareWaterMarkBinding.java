/*
 * Binds the share watermark layout, a LinearLayout root holding an ImageView and two TextViews
 * found by id. inflate builds the view tree and bind resolves the children, so a binding instance
 * exists only if all three views were found. getRoot returns the same LinearLayout stored at
 * construction, which a caller can add to a hierarchy or use as a whole view.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainShareWaterMarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView sloganText;

  public MainShareWaterMarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoImage,
      @NonNull TextView appNameText, @NonNull TextView sloganText) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.appNameText = appNameText;
    this.sloganText = sloganText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainShareWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainShareWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_share_water_mark, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent. The one-argument inflate passes false and never
      // reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainShareWaterMarkBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // The three lookups run in the order iv_logo, tv_app_name, tv_slogan. The first that returns
      // null ends the block with id still set to it and skips the rest.
      id = R.id.iv_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView appNameText = ViewBindings.findChildViewById(rootView, id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      TextView sloganText = ViewBindings.findChildViewById(rootView, id);
      if (sloganText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout, and any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new MainShareWaterMarkBinding((LinearLayout) rootView, logoImage, appNameText,
          sloganText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
