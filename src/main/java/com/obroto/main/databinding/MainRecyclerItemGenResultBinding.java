/*
 * Inflates main_recycler_item_gen_result under a FrameLayout root and binds fourteen children: an
 * RFrameLayout, three background images, four RoundImageViews, the ImageView ivUpdateNickname,
 * three TextViews and two RTextViews. inflate builds the tree and passes it to bind, and bind can
 * also wrap a tree that is already inflated. Lookups follow field order from fl_icon to tv_see,
 * and the first null ends the search. The exception therefore names only the earliest missing
 * view.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.widget.RoundImageView;
import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class MainRecyclerItemGenResultBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RFrameLayout flIcon;

  @NonNull
  public final RImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final RImageView ivBg3;

  @NonNull
  public final RoundImageView ivIcon1;

  @NonNull
  public final RoundImageView ivIcon2;

  @NonNull
  public final RoundImageView ivIcon3;

  @NonNull
  public final RoundImageView ivIconTop;

  @NonNull
  public final ImageView ivUpdateNickname;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final RTextView tvGenNum;

  @NonNull
  public final RTextView tvImgNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSee;

  public MainRecyclerItemGenResultBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout flIcon, @NonNull RImageView ivBg1, @NonNull ImageView ivBg2,
      @NonNull RImageView ivBg3, @NonNull RoundImageView ivIcon1, @NonNull RoundImageView ivIcon2,
      @NonNull RoundImageView ivIcon3, @NonNull RoundImageView ivIconTop,
      @NonNull ImageView ivUpdateNickname, @NonNull TextView tvCreateDate,
      @NonNull RTextView tvGenNum, @NonNull RTextView tvImgNum, @NonNull TextView tvNickname,
      @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivIconTop = ivIconTop;
    this.ivUpdateNickname = ivUpdateNickname;
    this.tvCreateDate = tvCreateDate;
    this.tvGenNum = tvGenNum;
    this.tvImgNum = tvImgNum;
    this.tvNickname = tvNickname;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemGenResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's parent-dependent layout attributes are not turned into layout
    // parameters, and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemGenResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so root is the item layout's own view.
    // With true, the inflater would return parent instead, and bind would try to cast that.
    View root = inflater.inflate(R.layout.main_recycler_item_gen_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemGenResultBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the fourteen lookups, so on a break it identifies the view just
    // found missing. For example, if every view up to tv_gen_num exists but tv_img_num does not,
    // id is R.id.tv_img_num.
    missingId: {
      id = R.id.fl_icon;
      RFrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg_1;
      RImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.iv_bg_2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.iv_bg_3;
      RImageView ivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_1;
      RoundImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_2;
      RoundImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_3;
      RoundImageView ivIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_icon_top;
      RoundImageView ivIconTop = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTop == null) {
        break missingId;
      }

      id = R.id.iv_update_nickname;
      ImageView ivUpdateNickname = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateNickname == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_gen_num;
      RTextView tvGenNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGenNum == null) {
        break missingId;
      }

      id = R.id.tv_img_num;
      RTextView tvImgNum = ViewBindings.findChildViewById(rootView, id);
      if (tvImgNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeed. The cast throws ClassCastException when the
      // root is not a FrameLayout.
      return new MainRecyclerItemGenResultBinding((FrameLayout) rootView, flIcon, ivBg1, ivBg2, ivBg3, ivIcon1, ivIcon2, ivIcon3, ivIconTop, ivUpdateNickname, tvCreateDate, tvGenNum, tvImgNum, tvNickname, tvSee);
    }
    // getResourceName converts the int into package:id/entry form, so a missing tv_see produces
    // "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
