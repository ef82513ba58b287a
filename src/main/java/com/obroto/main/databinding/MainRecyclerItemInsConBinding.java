/*
 * Binds the single-image item layout: a FrameLayout root with one RoundImageView. Inflate creates
 * the tree and bind checks that the image exists before the constructor stores both views.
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

import com.ld.common.widget.RoundImageView;
import com.obroto.main.R;

public final class MainRecyclerItemInsConBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundImageView ivInsItem;

  public MainRecyclerItemInsConBinding(@NonNull FrameLayout rootView,
      @NonNull RoundImageView ivInsItem) {
    this.rootView = rootView;
    this.ivInsItem = ivInsItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemInsConBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemInsConBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the view and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.main_recycler_item_ins_con, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemInsConBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the block either returns a binding or breaks with id equal to
    // R.id.iv_ins_item, which the message then names.
    missingId: {
      id = R.id.iv_ins_item;
      RoundImageView ivInsItem = ViewBindings.findChildViewById(rootView, id);
      if (ivInsItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new MainRecyclerItemInsConBinding((FrameLayout) rootView, ivInsItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
