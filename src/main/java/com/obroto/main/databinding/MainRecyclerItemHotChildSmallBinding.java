/*
 * Binds the small hot child item. Its view types and ids are the same as the hot child binding,
 * and only the inflated layout differs, so that layout must declare the same four ids for bind to
 * succeed. Inflate passes the new tree to bind. Bind either returns a binding holding every child
 * or throws for the first missing one.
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

public final class MainRecyclerItemHotChildSmallBinding implements ViewBinding {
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

  public MainRecyclerItemHotChildSmallBinding(@NonNull FrameLayout rootView,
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
  public static MainRecyclerItemHotChildSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemHotChildSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params only; attaching is done by addView below, which
    // fails for attachToParent true with a null parent.
    View root = inflater.inflate(R.layout.main_recycler_item_hot_child_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemHotChildSmallBinding bind(@NonNull View rootView) {
    int id;
    // Order is iv_identity, iv_trunk, tv_hot_tag, tv_new_tag. If only iv_trunk is missing, the
    // break leaves id at R.id.iv_trunk and neither tag is searched.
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
      return new MainRecyclerItemHotChildSmallBinding((FrameLayout) rootView, ivIdentity, ivTrunk,
          tvHotTag, tvNewTag);
    }
    // Turns the int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
