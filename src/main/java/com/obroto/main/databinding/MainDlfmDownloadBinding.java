/*
 * Binds the main_dlfm_download layout, whose root is an RFrameLayout, to fields for a close image,
 * two RLinearLayout rows, and title and content text. inflate builds the tree and defers to bind,
 * which resolves each child by ID in turn and throws a NullPointerException naming the first one
 * not found. getRoot returns the RFrameLayout itself, so callers get its concrete type without a
 * cast.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class MainDlfmDownloadBinding implements ViewBinding {
  @NonNull
  public final RFrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RLinearLayout llUpPro;

  @NonNull
  public final RLinearLayout llWatchAd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public MainDlfmDownloadBinding(@NonNull RFrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RLinearLayout llUpPro,
      @NonNull RLinearLayout llWatchAd, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llUpPro = llUpPro;
    this.llWatchAd = llWatchAd;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for it while leaving attachment to the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_dlfm_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmDownloadBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_up_pro;
      // The found view is cast to RLinearLayout on assignment, so a view of another type with this
      // ID throws ClassCastException before the null check.
      RLinearLayout llUpPro = ViewBindings.findChildViewById(rootView, id);
      if (llUpPro == null) {
        break missingId;
      }

      id = R.id.ll_watch_ad;
      RLinearLayout llWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (llWatchAd == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RFrameLayout means bind only accepts a root of that type; a plain FrameLayout
      // root fails with ClassCastException even if all five children exist.
      return new MainDlfmDownloadBinding((RFrameLayout) rootView, ivClose, llUpPro, llWatchAd,
          tvContent, tvTitle);
    }
    // Example: if only tv_title is missing, the four earlier checks pass, id holds R.id.tv_title,
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
