/*
 * Binds the main_fragment_album layout to seven typed child references under a ConstraintLayout
 * root, among them AlbumTitleBar, AlbumBottomBar and a RecyclerPreloadView. Views reach the
 * instance only through bind, which runs after inflate or on a view the caller supplies. The
 * fields are final, so a binding stays fixed to the tree it was made from, and a new tree needs a
 * new binding.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.RecyclerPreloadView;
import com.obroto.main.R;
import com.obroto.main.ui.album.AlbumBottomBar;
import com.obroto.main.ui.album.AlbumTitleBar;

public final class MainFragmentAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Like every field here, this is set once by the constructor; after bind it refers to a view
   * inside rootView.
   */
  @NonNull
  public final AlbumBottomBar albumBottomBar;

  @NonNull
  public final FrameLayout flFragmentContent;

  @NonNull
  public final FrameLayout flFragmentPreview;

  @NonNull
  public final LinearLayout llAlbumContent;

  @NonNull
  public final RecyclerPreloadView rvPhotos;

  @NonNull
  public final AlbumTitleBar titleBar;

  @NonNull
  public final TextView tvDataEmpty;

  /**
   * Direct construction bypasses bind's lookups and casts, so the caller must supply matching,
   * non-null views itself.
   */
  public MainFragmentAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlbumBottomBar albumBottomBar, @NonNull FrameLayout flFragmentContent,
      @NonNull FrameLayout flFragmentPreview, @NonNull LinearLayout llAlbumContent,
      @NonNull RecyclerPreloadView rvPhotos, @NonNull AlbumTitleBar titleBar,
      @NonNull TextView tvDataEmpty) {
    this.rootView = rootView;
    this.albumBottomBar = albumBottomBar;
    this.flFragmentContent = flFragmentContent;
    this.flFragmentPreview = flFragmentPreview;
    this.llAlbumContent = llAlbumContent;
    this.rvPhotos = rvPhotos;
    this.titleBar = titleBar;
    this.tvDataEmpty = tvDataEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_album, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and a
    // NullPointerException follows. Attaching therefore requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.album_bottom_bar;
      // The declared type is checked when the found view is assigned. A view with this id but of
      // another class ends bind with a ClassCastException, not the missing-view error.
      AlbumBottomBar albumBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (albumBottomBar == null) {
        break missingId;
      }

      id = R.id.fl_fragment_content;
      FrameLayout flFragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContent == null) {
        break missingId;
      }

      id = R.id.fl_fragment_preview;
      FrameLayout flFragmentPreview = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentPreview == null) {
        break missingId;
      }

      id = R.id.ll_album_content;
      LinearLayout llAlbumContent = ViewBindings.findChildViewById(rootView, id);
      if (llAlbumContent == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerPreloadView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.title_bar;
      AlbumTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_data_empty;
      TextView tvDataEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvDataEmpty == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null, which is what makes the @NonNull
      // fields hold for instances built here.
      return new MainFragmentAlbumBinding((ConstraintLayout) rootView, albumBottomBar,
          flFragmentContent, flFragmentPreview, llAlbumContent, rvPhotos, titleBar, tvDataEmpty);
    }
    // For example, if every lookup up to rv_photos succeeds but title_bar is not found, id equals
    // R.id.title_bar here. getResourceName then turns it into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
