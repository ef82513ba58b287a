/*
 * Binds the main_pop_album_folder layout, whose RConstraintLayout root also serves as
 * clAlbumFolder and holds an RFrameLayout and a RecyclerView. inflate builds the tree and passes
 * its root to bind. bind looks up the two children and throws a NullPointerException naming the
 * first absent id.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RFrameLayout;

public final class MainPopAlbumFolderBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  /**
   * Same object as rootView. bind passes the root for both, so this field has no lookup of its
   * own.
   */
  @NonNull
  public final RConstraintLayout clAlbumFolder;

  @NonNull
  public final RFrameLayout roundGroup;

  @NonNull
  public final RecyclerView rvFolder;

  public MainPopAlbumFolderBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clAlbumFolder,
      @NonNull RFrameLayout roundGroup, @NonNull RecyclerView rvFolder) {
    this.rootView = rootView;
    this.clAlbumFolder = clAlbumFolder;
    this.roundGroup = roundGroup;
    this.rvFolder = rvFolder;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPopAlbumFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopAlbumFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point the parent, if given, is used only for layout params.
    View root = inflater.inflate(R.layout.main_pop_album_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopAlbumFolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, so a root of another type fails with ClassCastException before the child
      // checks run.
      RConstraintLayout rootView_ = (RConstraintLayout) rootView;

      id = R.id.round_group;
      RFrameLayout roundGroup = ViewBindings.findChildViewById(rootView, id);
      if (roundGroup == null) {
        break missingId;
      }

      id = R.id.rv_folder;
      RecyclerView rvFolder = ViewBindings.findChildViewById(rootView, id);
      if (rvFolder == null) {
        break missingId;
      }

      return new MainPopAlbumFolderBinding(rootView_, rootView_, roundGroup, rvFolder);
    }
    // Reached only through a break, where id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
