/*
 * Binds the trend button item layout, whose LinearLayout root contains a RoundImageView icon and a
 * TextView. bind looks both children up in order and builds the instance only when both exist. The
 * inflate overloads inflate the layout, optionally attach it, and then call bind.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.widget.RoundImageView;
import com.obroto.main.R;

public final class MainRecyclerItemTrendBtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView iconImage;

  @NonNull
  public final TextView textView;

  public MainRecyclerItemTrendBtnBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView iconImage, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemTrendBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemTrendBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_recycler_item_trend_btn, parent, false);
    if (attachToParent) {
      // Adding after inflation, rather than inflating with attachToRoot true, keeps root as the
      // inflated layout itself, so bind receives it instead of the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemTrendBtnBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      // Example: if the layout has tv_btn_text but not iv_btn_icon, this first check breaks out
      // and the message names iv_btn_icon, without tv_btn_text ever being looked up.
      id = R.id.iv_btn_icon;
      RoundImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_btn_text;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new MainRecyclerItemTrendBtnBinding((LinearLayout) rootView, iconImage, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
