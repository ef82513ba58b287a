/*
 * Binds the dialog_update layout, whose FrameLayout root holds two RTextView buttons, an image, a
 * progress bar, a scroll view and three text views. The inflate overloads build the tree and pass
 * its root to bind. bind looks up the eight children by ID in a fixed sequence and creates the
 * holder only if every one is present. The first absent child is named in a NullPointerException
 * and the rest are not checked.
 */
package com.ld.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RTextView btnCancel;

  @NonNull
  public final RTextView btnUpdateNow;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final ScrollView slContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  public DialogUpdateBinding(@NonNull FrameLayout rootView, @NonNull RTextView btnCancel,
      @NonNull RTextView btnUpdateNow, @NonNull ImageView imgUpdate, @NonNull ProgressBar pbDownload,
      @NonNull ScrollView slContent, @NonNull TextView tvContent, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdateNow = btnUpdateNow;
    this.imgUpdate = imgUpdate;
    this.pbDownload = pbDownload;
    this.slContent = slContent;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ld.common.R.layout.dialog_update, parent, false);
    // Attaching happens after inflation with attach set to false, so the view handed to bind is
    // always the dialog root. A true flag with a null parent throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the eight lookups, so a break out of this block leaves it at the
    // failing view. The order is btn_cancel, btn_update_now, img_update, pb_download, sl_content,
    // tv_content, tv_title, tv_version.
    missingId: {
      id = com.ld.common.R.id.btn_cancel;
      RTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.ld.common.R.id.btn_update_now;
      RTextView btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = com.ld.common.R.id.img_update;
      ImageView imgUpdate = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdate == null) {
        break missingId;
      }

      id = com.ld.common.R.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = com.ld.common.R.id.sl_content;
      ScrollView slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = com.ld.common.R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tv_title is an ID that CommonBaseTitleBinding also looks up. Each search covers only the
      // subtree under its own rootView, so the two bindings resolve different views.
      id = com.ld.common.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ld.common.R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // All eight children are non-null at this point. The root cast is unchecked and throws
      // ClassCastException if the layout root is not a FrameLayout.
      return new DialogUpdateBinding((FrameLayout) rootView, btnCancel, btnUpdateNow, imgUpdate,
          pbDownload, slContent, tvContent, tvTitle, tvVersion);
    }
    // Only reached through a break. The message carries the resource name of the single view that
    // stopped the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
