/*
 * Holds the views of one image cell in a grid. bind finds the clip icon, the picture, the check
 * text and the recent tag under the SquareRelativeLayout root and stores them with the root.
 * Lookups run in that order, clip, picture, check, recent tag. The first one that is missing ends
 * bind with an exception that names its ID, so a returned holder always has every field set.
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

import com.ld.common.widget.RoundImageView;
import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainRecyclerItemGridImageBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout root;

  @NonNull
  public final AppCompatImageView clip;

  @NonNull
  public final RoundImageView picture;

  @NonNull
  public final TextView check;

  @NonNull
  public final RTextView recentTag;

  public MainRecyclerItemGridImageBinding(@NonNull SquareRelativeLayout root,
      @NonNull AppCompatImageView clip, @NonNull RoundImageView picture, @NonNull TextView check,
      @NonNull RTextView recentTag) {
    this.root = root;
    this.clip = clip;
    this.picture = picture;
    this.check = check;
    this.recentTag = recentTag;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainRecyclerItemGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_recycler_item_grid_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemGridImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root and not the root itself, so each of these views
      // must be a descendant of the square layout.
      id = R.id.iv_clip;
      AppCompatImageView clip = ViewBindings.findChildViewById(rootView, id);
      if (clip == null) {
        break missingId;
      }

      // The ID styles differ here, ivPicture beside iv_clip, and each constant must match the
      // layout ID exactly or this lookup returns null.
      id = R.id.ivPicture;
      RoundImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.tv_recent_tag;
      RTextView recentTag = ViewBindings.findChildViewById(rootView, id);
      if (recentTag == null) {
        break missingId;
      }

      // Every child was found by this point; a root of another type still fails the cast with a
      // ClassCastException.
      return new MainRecyclerItemGridImageBinding((SquareRelativeLayout) rootView, clip, picture,
          check, recentTag);
    }
    // id holds the first ID not found, for example tvCheck when the clip and picture were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
