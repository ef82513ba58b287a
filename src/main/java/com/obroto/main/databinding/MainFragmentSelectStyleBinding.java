/*
 * Inflates main_fragment_select_style and binds its RecyclerView rvStyle and RTextView tvNext
 * under a FrameLayout root. bind checks rv_style first and then tv_next, so if both are missing
 * the exception reports only rv_style.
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
import com.ruffian.library.widget.RTextView;

public final class MainFragmentSelectStyleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final RTextView tvNext;

  public MainFragmentSelectStyleBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvStyle, @NonNull RTextView tvNext) {
    this.rootView = rootView;
    this.rvStyle = rvStyle;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentSelectStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentSelectStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. The view is attached by the addView
    // call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_select_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentSelectStyleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last passed to findChildViewById, so the code after this block can
    // name the view that returned null.
    missingId: {
      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new MainFragmentSelectStyleBinding((FrameLayout) rootView, rvStyle, tvNext);
    }
    // getResourceName renders the ID as package:id/entry, for example ending in id/tv_next when
    // only tv_next is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
