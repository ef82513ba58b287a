/*
 * Binds the main_fragment_splash layout, a FrameLayout root holding one required
 * SimpleVideoPlayer. inflate creates the layout, and bind looks up the player and wraps both.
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

public final class MainFragmentSplashBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Bound from player_open_loading; the binding only keeps the reference and starts no playback.
   */
  @NonNull
  public final SimpleVideoPlayer loadingPlayer;

  public MainFragmentSplashBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleVideoPlayer loadingPlayer) {
    this.rootView = rootView;
    this.loadingPlayer = loadingPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout's own root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID the missing-view exception can name is
    // player_open_loading.
    missingId: {
      id = R.id.player_open_loading;
      SimpleVideoPlayer loadingPlayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingPlayer == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new MainFragmentSplashBinding((FrameLayout) rootView, loadingPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
