/*
 * Wraps the main_activity_album layout, a RelativeLayout root holding a FrameLayout with id
 * fragment_container. inflate builds the tree and hands it to bind, which finds the container,
 * checks that it exists and stores it; bind can also take a tree inflated elsewhere. A missing
 * container makes bind throw a NullPointerException naming that id.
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

public final class MainActivityAlbumBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout rootRelativeLayout;

  /**
   * In bindings built by bind, rootView and rootRelativeLayout are the same view.
   */
  public MainActivityAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull RelativeLayout rootRelativeLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.rootRelativeLayout = rootRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only shapes layout params, and addView below attaches
    // when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_activity_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityAlbumBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up; it is reported if that view is missing.
    int id;
    missingId: {
      id = R.id.fragment_container;
      // The search covers the root's descendants, so the root's own id cannot satisfy it.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root doubles as rootRelativeLayout; a root of another type fails this cast with a
      // ClassCastException.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      return new MainActivityAlbumBinding((RelativeLayout) rootView, fragmentContainer,
          rootRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
