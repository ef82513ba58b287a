/*
 * Binds the template detail video item. bind resolves a sound icon, a CustomVideoPlayer and a mask
 * view by id, and also exposes the root itself as contentLayout. Both inflate paths end in bind,
 * which throws a NullPointerException naming the first id it cannot find.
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

public final class MainRecyclerItemTemplateDetailVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView, since bind casts the root itself rather than looking it up.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivSound;

  @NonNull
  public final CustomVideoPlayer videoPlayerDetail;

  @NonNull
  public final View viewMask;

  public MainRecyclerItemTemplateDetailVideoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull AppCompatImageView ivSound,
      @NonNull CustomVideoPlayer videoPlayerDetail, @NonNull View viewMask) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivSound = ivSound;
    this.videoPlayerDetail = videoPlayerDetail;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemTemplateDetailVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so there are no parent layout params and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemTemplateDetailVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and the addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_recycler_item_template_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemTemplateDetailVideoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Taken from the root, not by lookup, so it can never be missing and sets no id. The cast
      // throws ClassCastException for a non-FrameLayout root before any lookup runs.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.iv_sound;
      AppCompatImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.video_player_detail;
      CustomVideoPlayer videoPlayerDetail = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerDetail == null) {
        break missingId;
      }

      id = R.id.view_mask;
      // Held as a plain View, so any view type with this id is accepted.
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new MainRecyclerItemTemplateDetailVideoBinding((FrameLayout) rootView, contentLayout,
          ivSound, videoPlayerDetail, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
