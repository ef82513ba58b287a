/*
 * Binds the home style card item: a FrameLayout root holding a card, a picture, a VIP tag image, a
 * bottom label and two RTextView tags. Inflate builds the tree from the layout and passes it to
 * bind. Bind looks up all six children and either returns a binding holding them or throws, naming
 * the first one not found. Every field is final and set once in the constructor, so a binding
 * keeps pointing at the same views for its whole life.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainRecyclerItemHomeStyleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatImageView ivVipTag;

  @NonNull
  public final TextView tvGroupBottom;

  @NonNull
  public final RTextView tvHotTag;

  @NonNull
  public final RTextView tvNewTag;

  public MainRecyclerItemHomeStyleBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull AppCompatImageView ivPic,
      @NonNull AppCompatImageView ivVipTag, @NonNull TextView tvGroupBottom,
      @NonNull RTextView tvHotTag, @NonNull RTextView tvNewTag) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivPic = ivPic;
    this.ivVipTag = ivVipTag;
    this.tvGroupBottom = tvGroupBottom;
    this.tvHotTag = tvHotTag;
    this.tvNewTag = tvNewTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemHomeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemHomeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below; the parent still supplies layout params,
    // and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_recycler_item_home_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemHomeStyleBinding bind(@NonNull View rootView) {
    int id;
    // Example: if card_view, iv_pic and iv_vip_tag are present but tv_group_bottom is missing, the
    // break leaves id equal to R.id.tv_group_bottom. The message then ends with that name, and
    // tv_hot_tag and tv_new_tag are never looked up.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_vip_tag;
      AppCompatImageView ivVipTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipTag == null) {
        break missingId;
      }

      id = R.id.tv_group_bottom;
      TextView tvGroupBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupBottom == null) {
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

      return new MainRecyclerItemHomeStyleBinding((FrameLayout) rootView, cardView, ivPic, ivVipTag,
          tvGroupBottom, tvHotTag, tvNewTag);
    }
    // getResourceName turns the int id into a readable package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
