/*
 * Binds the dialog_select_pic layout, an RLinearLayout root with three text views. The inflate
 * overloads build the tree and delegate to bind. bind resolves cancel, tv_album and tv_camera by
 * ID in that order and creates the holder only when all three exist. A missing child raises a
 * NullPointerException that names its resource ID.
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

import com.ruffian.library.widget.RLinearLayout;

public final class DialogSelectPicBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvCamera;

  public DialogSelectPicBinding(@NonNull RLinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView tvAlbum, @NonNull TextView tvCamera) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.tvAlbum = tvAlbum;
    this.tvCamera = tvCamera;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ld.common.R.layout.dialog_select_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID that failed. If tv_album is missing, for example, tv_camera is never
    // searched.
    missingId: {
      id = com.ld.common.R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = com.ld.common.R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = com.ld.common.R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      // Reached only when the three lookups all succeed. The root is cast without a type check.
      return new DialogSelectPicBinding((RLinearLayout) rootView, cancel, tvAlbum, tvCamera);
    }
    // getResourceName converts the failing numeric ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
