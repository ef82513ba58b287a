/*
 * Wraps main_hot_fragment, whose FrameLayout root holds a RecyclerView with the ID rv_hot. bind
 * exposes the root twice, as rootView and as container, and these are the same object. It throws,
 * naming rv_hot, when that list is not found under the root. Both inflate overloads build the tree
 * and route it through bind.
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

public final class MainHotFragmentBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView rvHot;

  public MainHotFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView rvHot) {
    this.rootView = rootView;
    this.container = container;
    this.rvHot = rvHot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_hot_fragment, parent, false);
    // A null parent with attachToParent set to true throws NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHotFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout fails with ClassCastException
      // rather than with a missing-ID message.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      return new MainHotFragmentBinding((FrameLayout) rootView, container, rvHot);
    }
    // The only lookup that can break out is rv_hot, so id always holds R.id.rv_hot here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
