/*
 * Binds the main_dlfm_select_avatar layout. inflate inflates it and calls bind, which finds the
 * single RecyclerView rv_avatars under the FrameLayout root and wraps both in this class. If
 * rv_avatars is absent, bind throws a NullPointerException carrying the resource name.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainDlfmSelectAvatarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAvatars;

  public MainDlfmSelectAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAvatars) {
    this.rootView = rootView;
    this.rvAvatars = rvAvatars;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmSelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching is done by hand, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_dlfm_select_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmSelectAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_avatars;
      RecyclerView rvAvatars = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatars == null) {
        break missingId;
      }

      return new MainDlfmSelectAvatarBinding((FrameLayout) rootView, rvAvatars);
    }
    // Reached only when the lookup failed. id still holds R.id.rv_avatars, so getResourceName
    // yields its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
