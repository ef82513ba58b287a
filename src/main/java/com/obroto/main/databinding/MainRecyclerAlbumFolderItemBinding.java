/*
 * Binds the main_recycler_album_folder_item layout, a LinearLayout row with a RoundImageView and
 * two text views. inflate produces the row, and bind finds rv_first_image, tv_folder_name and
 * tv_photo_num in that order. The first one not found ends the search and is named in a
 * NullPointerException. Otherwise the three views and the root go to the constructor.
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
import com.ruffian.library.widget.RTextView;

public final class MainRecyclerAlbumFolderItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as RoundImageView, so bind casts the view found at rv_first_image to that class.
   */
  @NonNull
  public final RoundImageView rvFirstImage;

  @NonNull
  public final RTextView tvFolderName;

  @NonNull
  public final TextView tvPhotoNum;

  public MainRecyclerAlbumFolderItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView rvFirstImage, @NonNull RTextView tvFolderName,
      @NonNull TextView tvPhotoNum) {
    this.rootView = rootView;
    this.rvFirstImage = rvFirstImage;
    this.tvFolderName = tvFolderName;
    this.tvPhotoNum = tvPhotoNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the row itself rather than the parent, which bind
    // needs in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.main_recycler_album_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerAlbumFolderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_first_image;
      RoundImageView rvFirstImage = ViewBindings.findChildViewById(rootView, id);
      if (rvFirstImage == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      RTextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_photo_num;
      TextView tvPhotoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNum == null) {
        break missingId;
      }

      return new MainRecyclerAlbumFolderItemBinding((LinearLayout) rootView, rvFirstImage,
          tvFolderName, tvPhotoNum);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
