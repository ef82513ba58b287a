/*
 * Holds the views of one feedback-photo cell. inflate builds the cell from its layout, and bind
 * finds the add button, delete button and picture under the RFrameLayout root, then stores all
 * four views in final fields. Lookups run in the order add, delete, picture. The first one that
 * returns null stops bind with an exception that names that ID, so a returned holder always has
 * every field set.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;

public final class MainRecyclerItemFeedbackPhotoBinding implements ViewBinding {
  @NonNull
  public final RFrameLayout root;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final RImageView picture;

  public MainRecyclerItemFeedbackPhotoBinding(@NonNull RFrameLayout root,
      @NonNull ImageView addButton, @NonNull ImageView deleteButton, @NonNull RImageView picture) {
    this.root = root;
    this.addButton = addButton;
    this.deleteButton = deleteButton;
    this.picture = picture;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainRecyclerItemFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemFeedbackPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; the view is attached below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.main_recycler_item_feedback_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemFeedbackPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its lookup, so the error path can report exactly which
      // ID was missing.
      id = R.id.iv_add;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      RImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      // The root is cast last; a layout whose top view is not an RFrameLayout fails here with a
      // ClassCastException.
      return new MainRecyclerItemFeedbackPhotoBinding((RFrameLayout) rootView, addButton,
          deleteButton, picture);
    }
    // The failure is reported as a NullPointerException carrying the resource name, for example
    // the name of iv_delete when only the add button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
