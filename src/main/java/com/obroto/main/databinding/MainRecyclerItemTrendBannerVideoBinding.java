/*
 * Binds the trend banner video item layout: the FrameLayout root, a SimpleVideoPlayer and a plain
 * View, each looked up by id once when bind runs. Both inflate overloads inflate the layout and
 * hand the root to bind, so every route builds the instance through bind. A layout lacking either
 * child view fails there instead of yielding a partial binding.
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
import com.obroto.main.widget.SimpleVideoPlayer;

public final class MainRecyclerItemTrendBannerVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SimpleVideoPlayer videoPlayer;

  @NonNull
  public final View topView;

  public MainRecyclerItemTrendBannerVideoBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleVideoPlayer videoPlayer, @NonNull View topView) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemTrendBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemTrendBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate reaches this with a null parent and false, so the view gets no
    // parent layout params and stays detached.
    View root = inflater.inflate(R.layout.main_recycler_item_trend_banner_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemTrendBannerVideoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.video_player_banner;
      SimpleVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when the player was found. If view_top is then absent, id now holds its value
      // and the thrown message names view_top.
      id = R.id.view_top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new MainRecyclerItemTrendBannerVideoBinding((FrameLayout) rootView, videoPlayer,
          topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
