/*
 * Binds the hot child item: a FrameLayout root with an identity image, a RoundImageView and two
 * RTextView tags. Inflate builds the tree from the hot child layout and bind resolves the four
 * children in a fixed order. Any missing child ends in a NullPointerException that names its id.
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

import com.ld.common.widget.RoundImageView;
import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainRecyclerItemHotChildBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivIdentity;

  @NonNull
  public final RoundImageView ivTrunk;

  @NonNull
  public final RTextView tvHotTag;

  @NonNull
  public final RTextView tvNewTag;

  public MainRecyclerItemHotChildBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivIdentity, @NonNull RoundImageView ivTrunk,
      @NonNull RTextView tvHotTag, @NonNull RTextView tvNewTag) {
    this.rootView = rootView;
    this.ivIdentity = ivIdentity;
    this.ivTrunk = ivTrunk;
    this.tvHotTag = tvHotTag;
    this.tvNewTag = tvNewTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemHotChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemHotChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only reads layout params from parent; addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_recycler_item_hot_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemHotChildBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable records which lookup failed. For example, with iv_identity and
    // iv_trunk found but tv_hot_tag missing, the break leaves id at R.id.tv_hot_tag and tv_new_tag
    // is not searched.
    missingId: {
      id = R.id.iv_identity;
      AppCompatImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.iv_trunk;
      RoundImageView ivTrunk = ViewBindings.findChildViewById(rootView, id);
      if (ivTrunk == null) {
        break missingId;
      }

      id = R.id.tv_hot_tag;
      RTextView tvHotTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTag == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      RTextView tvNewTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNewTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new MainRecyclerItemHotChildBinding((FrameLayout) rootView, ivIdentity, ivTrunk,
          tvHotTag, tvNewTag);
    }
    // Converts the failing int id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
