/*
 * Binds the result video item layout. bind finds a sound icon, a CustomVideoPlayer and an included
 * watermark view, then builds a nested binding for the watermark so callers reach its views
 * through videoWaterMark. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the first required id it cannot find.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.obroto.main.widget.CustomVideoPlayer;

public final class MainRecyclerItemResultVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivSound;

  @NonNull
  public final CustomVideoPlayer videoPlayer;

  /**
   * Holds a binding, not a raw view, for the included layout; its root is the view found under the
   * video_water_mark id.
   */
  @NonNull
  public final MainLayoutObroToWaterMarkBinding videoWaterMark;

  public MainRecyclerItemResultVideoBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivSound, @NonNull CustomVideoPlayer videoPlayer,
      @NonNull MainLayoutObroToWaterMarkBinding videoWaterMark) {
    this.rootView = rootView;
    this.ivSound = ivSound;
    this.videoPlayer = videoPlayer;
    this.videoWaterMark = videoWaterMark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemResultVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemResultVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only shapes layout params, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_recycler_item_result_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemResultVideoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_sound;
      AppCompatImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.video_player;
      CustomVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.video_water_mark;
      View videoWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (videoWaterMark == null) {
        break missingId;
      }
      // The found view is passed to the included layout's bind, and the returned binding is what
      // videoWaterMark stores.
      MainLayoutObroToWaterMarkBinding binding_videoWaterMark = MainLayoutObroToWaterMarkBinding.bind(videoWaterMark);

      // The cast requires the layout root to be a FrameLayout, otherwise it throws
      // ClassCastException.
      return new MainRecyclerItemResultVideoBinding((FrameLayout) rootView, ivSound, videoPlayer,
          binding_videoWaterMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
