/*
 * Binds the bottom share dialog layout, rooted at an RLinearLayout, to typed fields for three text
 * views. Every inflate path ends in bind, which looks up share_copy, share_fb and share_whats in
 * that order and throws, naming the first one absent, before any binding is created.
 */
package com.ld.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.R;
import com.ruffian.library.widget.RLinearLayout;

public final class LayoutDialogBottomShareBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  /**
   * Not a separate child: bind sets it to the root view, so bodyLayout and rootView hold one and
   * the same object.
   */
  @NonNull
  public final RLinearLayout bodyLayout;

  @NonNull
  public final TextView shareCopy;

  @NonNull
  public final TextView shareFb;

  @NonNull
  public final TextView shareWhats;

  public LayoutDialogBottomShareBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout bodyLayout, @NonNull TextView shareCopy, @NonNull TextView shareFb,
      @NonNull TextView shareWhats) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.shareCopy = shareCopy;
    this.shareFb = shareFb;
    this.shareWhats = shareWhats;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; with attachToParent true the view is added below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_bottom_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogBottomShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not an RLinearLayout fails with
      // ClassCastException even when all three text views exist.
      RLinearLayout bodyLayout = (RLinearLayout) rootView;

      id = R.id.share_copy;
      TextView shareCopy = ViewBindings.findChildViewById(rootView, id);
      if (shareCopy == null) {
        break missingId;
      }

      id = R.id.share_fb;
      TextView shareFb = ViewBindings.findChildViewById(rootView, id);
      if (shareFb == null) {
        break missingId;
      }

      id = R.id.share_whats;
      TextView shareWhats = ViewBindings.findChildViewById(rootView, id);
      if (shareWhats == null) {
        break missingId;
      }

      return new LayoutDialogBottomShareBinding((RLinearLayout) rootView, bodyLayout, shareCopy,
          shareFb, shareWhats);
    }
    // Reached only through a break, with id set to the view that was just found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
