/*
 * Binds the main_recycler_album_bottom_item layout: a FrameLayout root holding the fl_album frame,
 * the fl_album_delete frame and the iv_select image. inflate creates the tree and bind resolves
 * the three ids in that order. It stops at the first one missing with a NullPointerException that
 * names it.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;

public final class MainRecyclerAlbumBottomItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RFrameLayout flAlbum;

  @NonNull
  public final FrameLayout flAlbumDelete;

  @NonNull
  public final RImageView ivSelect;

  public MainRecyclerAlbumBottomItemBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout flAlbum, @NonNull FrameLayout flAlbumDelete,
      @NonNull RImageView ivSelect) {
    this.rootView = rootView;
    this.flAlbum = flAlbum;
    this.flAlbumDelete = flAlbumDelete;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerAlbumBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerAlbumBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is always the item root, which bind then
    // expects to be a FrameLayout. parent only supplies layout params.
    View root = inflater.inflate(R.layout.main_recycler_album_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerAlbumBottomItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup. If fl_album is present but fl_album_delete is not, id equals
    // R.id.fl_album_delete when the block is left, and that name appears in the message.
    int id;
    missingId: {
      id = R.id.fl_album;
      RFrameLayout flAlbum = ViewBindings.findChildViewById(rootView, id);
      if (flAlbum == null) {
        break missingId;
      }

      id = R.id.fl_album_delete;
      FrameLayout flAlbumDelete = ViewBindings.findChildViewById(rootView, id);
      if (flAlbumDelete == null) {
        break missingId;
      }

      id = R.id.iv_select;
      RImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found.
      return new MainRecyclerAlbumBottomItemBinding((FrameLayout) rootView, flAlbum,
          flAlbumDelete, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
