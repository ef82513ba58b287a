/*
 * Binds the main_layout_simple_video_player layout to typed fields: a RelativeLayout root with a
 * FrameLayout surface container and a RelativeLayout thumbnail area. inflate creates the tree, and
 * bind resolves surface_container and then thumb, throwing with the resource name of the first one
 * missing.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainLayoutSimpleVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout surfaceContainer;

  /**
   * Holds the view whose id is thumb; the field name differs from the id.
   */
  @NonNull
  public final RelativeLayout thumbLayout;

  public MainLayoutSimpleVideoPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumbLayout) {
    this.rootView = rootView;
    this.surfaceContainer = surfaceContainer;
    this.thumbLayout = thumbLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutSimpleVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutSimpleVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_layout_simple_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutSimpleVideoPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumbLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbLayout == null) {
        break missingId;
      }

      // The top view must be a RelativeLayout for this cast to succeed.
      return new MainLayoutSimpleVideoPlayerBinding((RelativeLayout) rootView, surfaceContainer,
          thumbLayout);
    }
    // getResourceName turns the int id into a package:type/entry string for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
