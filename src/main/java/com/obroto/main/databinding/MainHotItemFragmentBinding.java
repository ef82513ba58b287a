/*
 * Wraps main_hot_item_fragment, whose FrameLayout root holds a RecyclerView with the ID
 * rv_home_style. bind stores the root both as rootView and as container and looks up the one list
 * by ID. It throws with that ID's resource name if the list is missing. The inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, and then call bind.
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

public final class MainHotItemFragmentBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView, obtained by casting the root in bind rather than by an ID search.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView rvHomeStyle;

  public MainHotItemFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull RecyclerView rvHomeStyle) {
    this.rootView = rootView;
    this.container = container;
    this.rvHomeStyle = rvHomeStyle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHotItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHotItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root can be added explicitly below, and bind sees the same root
    // whichever overload was used.
    View root = inflater.inflate(R.layout.main_hot_item_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHotItemFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A wrong root type throws ClassCastException here, before rv_home_style is searched.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rv_home_style;
      RecyclerView rvHomeStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeStyle == null) {
        break missingId;
      }

      return new MainHotItemFragmentBinding((FrameLayout) rootView, container, rvHomeStyle);
    }
    // Only rv_home_style can be missing at this point, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
