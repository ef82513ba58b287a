/*
 * Wraps main_album_bottom, an RConstraintLayout root with six required descendants: a
 * RoundImageView, an RLinearLayout, a RecyclerView, two RTextViews and a TextView. inflate builds
 * the tree and passes it to bind, which looks the ids up in a fixed order and keeps each match in
 * a final field. The first id not found ends the search and is named in the NullPointerException,
 * so later ids go unchecked. Fields are set once and the binding holds no other state.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.widget.RoundImageView;
import com.obroto.main.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class MainAlbumBottomBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  @NonNull
  public final RoundImageView albumPromptImage;

  @NonNull
  public final RLinearLayout exampleLayout;

  @NonNull
  public final RecyclerView selectRecyclerView;

  @NonNull
  public final RTextView nextText;

  @NonNull
  public final TextView uploadPhotoText;

  @NonNull
  public final RTextView uploadPhotoNumText;

  /**
   * Takes views already found and does not check that they belong to rootView; bind is what
   * performs the lookups and checks.
   */
  public MainAlbumBottomBinding(@NonNull RConstraintLayout rootView,
      @NonNull RoundImageView albumPromptImage, @NonNull RLinearLayout exampleLayout,
      @NonNull RecyclerView selectRecyclerView, @NonNull RTextView nextText,
      @NonNull TextView uploadPhotoText, @NonNull RTextView uploadPhotoNumText) {
    this.rootView = rootView;
    this.albumPromptImage = albumPromptImage;
    this.exampleLayout = exampleLayout;
    this.selectRecyclerView = selectRecyclerView;
    this.nextText = nextText;
    this.uploadPhotoText = uploadPhotoText;
    this.uploadPhotoNumText = uploadPhotoNumText;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAlbumBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAlbumBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching by hand keeps inflate(inflater) usable with no
    // parent at all.
    View root = inflater.inflate(R.layout.main_album_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAlbumBottomBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // Lookups run in this order; with both tv_next and tv_upload_photo absent, the error names
      // tv_next because the block is left at the first failure.
      id = R.id.iv_album_prompt;
      RoundImageView albumPromptImage = ViewBindings.findChildViewById(rootView, id);
      if (albumPromptImage == null) {
        break missingId;
      }

      id = R.id.ll_example;
      RLinearLayout exampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (exampleLayout == null) {
        break missingId;
      }

      id = R.id.rv_select;
      // A view found under this id but of another type raises ClassCastException at this
      // assignment rather than the missing-id error.
      RecyclerView selectRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RTextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.tv_upload_photo;
      TextView uploadPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoText == null) {
        break missingId;
      }

      id = R.id.tv_upload_photo_num;
      RTextView uploadPhotoNumText = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoNumText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top element is not an
      // RConstraintLayout.
      return new MainAlbumBottomBinding((RConstraintLayout) rootView, albumPromptImage,
          exampleLayout, selectRecyclerView, nextText, uploadPhotoText, uploadPhotoNumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
