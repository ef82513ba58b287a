/*
 * Binds the main_layout_video_player layout to typed fields. Its RelativeLayout root holds two
 * FrameLayouts, an RImageView, a ProgressBar, an AppCompatImageView, a RelativeLayout and an
 * included watermark layout. inflate creates the view tree and passes it to bind, which looks up
 * seven children by id in a fixed order and stops at the first one missing. The included watermark
 * view is wrapped in its own MainLayoutObroToWaterMarkBinding rather than kept as a raw view, so
 * callers reach it through waterMark.getRoot().
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RImageView;

public final class MainLayoutVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVideoWaterMark;

  @NonNull
  public final RImageView ivVideoCover;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final AppCompatImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  /**
   * Nested binding for the included layout with id water_mark; its root is that included view
   * itself.
   */
  @NonNull
  public final MainLayoutObroToWaterMarkBinding waterMark;

  public MainLayoutVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVideoWaterMark, @NonNull RImageView ivVideoCover,
      @NonNull ProgressBar loading, @NonNull AppCompatImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull MainLayoutObroToWaterMarkBinding waterMark) {
    this.rootView = rootView;
    this.flVideoWaterMark = flVideoWaterMark;
    this.ivVideoCover = ivVideoCover;
    this.loading = loading;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent, and attachment happens only through addView, which needs a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static MainLayoutVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_layout_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Order matters for the error: with loading and start both missing, the message names loading,
    // because the search stops there.
    missingId: {
      id = R.id.fl_video_water_mark;
      FrameLayout flVideoWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (flVideoWaterMark == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      RImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.start;
      AppCompatImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.water_mark;
      // Looked up as a plain View because its typed form comes from the nested binding below.
      View waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }
      // The nested bind casts this view to FrameLayout, so the included layout's root must be one;
      // its own null check cannot fire, since null was handled just above.
      MainLayoutObroToWaterMarkBinding binding_waterMark = MainLayoutObroToWaterMarkBinding.bind(waterMark);

      return new MainLayoutVideoPlayerBinding((RelativeLayout) rootView, flVideoWaterMark,
          ivVideoCover, loading, start, surfaceContainer, thumb, binding_waterMark);
    }
    // id holds whichever lookup failed, for example water_mark when only the included layout is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
