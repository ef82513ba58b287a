/*
 * Wraps main_recycler_item_banner, a FrameLayout root with an AppCompatImageView, a TextView and a
 * VideoView beneath it. bind looks them up in that order and either returns a binding holding all
 * three or throws, naming the first ID that was not found. inflate creates the view tree and
 * routes it through bind, attaching it to a parent only when asked.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainRecyclerItemBannerBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * Looked up under iv_video_cover; must be an AppCompatImageView or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivVideoCover;

  @NonNull
  public final TextView tvInfo;

  /**
   * Looked up under video_view as the last of the three checks, so it is searched only when the
   * image and text views were both found.
   */
  @NonNull
  public final VideoView videoView;

  public MainRecyclerItemBannerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivVideoCover, @NonNull TextView tvInfo,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.tvInfo = tvInfo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach is false so the explicit addView below is the
    // only place the root gets attached.
    View root = inflater.inflate(R.layout.main_recycler_item_banner, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // For a layout lacking only video_view, the first two lookups succeed and the third returns
    // null. It breaks out with id equal to R.id.video_view, which the code after this block turns
    // into the exception message.
    missingId: {
      id = R.id.iv_video_cover;
      AppCompatImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new MainRecyclerItemBannerBinding((FrameLayout) rootView, ivVideoCover, tvInfo,
          videoView);
    }
    // Runs only after a break; id then holds iv_video_cover, tv_info or video_view, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
