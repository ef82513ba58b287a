/*
 * Wraps main_recycler_item_avatar_manager, whose root is an EasySwipeMenuLayout containing eleven
 * views that are looked up by ID. bind searches those IDs in a fixed order and stops at the first
 * one that finds nothing, throwing with that ID's resource name. It fills swl with the root itself
 * instead of searching. The object is built only when every lookup succeeds, so each field of a
 * returned binding refers to a real view. Both inflate overloads end in bind.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.ld.common.widget.CircleImageView;
import com.obroto.main.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class MainRecyclerItemAvatarManagerBinding implements ViewBinding {

  /**
   * Root of the item; swl holds the same object.
   */
  @NonNull
  public final EasySwipeMenuLayout rootView;

  @NonNull
  public final RConstraintLayout cslContent;

  @NonNull
  public final FrameLayout flDelete;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCopyEmail;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RImageView ivShaLou;

  @NonNull
  public final Space spaceIcon;

  /**
   * Not a child: bind assigns the root cast to EasySwipeMenuLayout, so swl and rootView are the
   * same view.
   */
  @NonNull
  public final EasySwipeMenuLayout swl;

  @NonNull
  public final TextView tvAvatarName;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final RTextView tvProTag;

  @NonNull
  public final RTextView tvUpgrade;

  /**
   * Only assigns the thirteen references and checks nothing; when called directly, the caller must
   * pass swl as the same view as rootView to keep the relationship bind sets up.
   */
  public MainRecyclerItemAvatarManagerBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull RConstraintLayout cslContent, @NonNull FrameLayout flDelete,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCopyEmail,
      @NonNull ImageView ivDelete, @NonNull RImageView ivShaLou, @NonNull Space spaceIcon,
      @NonNull EasySwipeMenuLayout swl, @NonNull TextView tvAvatarName,
      @NonNull TextView tvCreateDate, @NonNull RTextView tvProTag, @NonNull RTextView tvUpgrade) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.flDelete = flDelete;
    this.ivAvatar = ivAvatar;
    this.ivCopyEmail = ivCopyEmail;
    this.ivDelete = ivDelete;
    this.ivShaLou = ivShaLou;
    this.spaceIcon = spaceIcon;
    this.swl = swl;
    this.tvAvatarName = tvAvatarName;
    this.tvCreateDate = tvCreateDate;
    this.tvProTag = tvProTag;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemAvatarManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemAvatarManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the one root goes through bind whether or not it is attached
    // afterwards.
    View root = inflater.inflate(R.layout.main_recycler_item_avatar_manager, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemAvatarManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, and any null result breaks out of this block with
    // that ID kept. For example, if the layout lacks only tv_pro_tag, nine lookups succeed and the
    // tenth breaks with id equal to R.id.tv_pro_tag. In that case tv_upgrade is never searched,
    // and the message names tv_pro_tag.
    missingId: {
      id = R.id.csl_content;
      RConstraintLayout cslContent = ViewBindings.findChildViewById(rootView, id);
      if (cslContent == null) {
        break missingId;
      }

      id = R.id.fl_delete;
      FrameLayout flDelete = ViewBindings.findChildViewById(rootView, id);
      if (flDelete == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_copy_email;
      ImageView ivCopyEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyEmail == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_sha_lou;
      RImageView ivShaLou = ViewBindings.findChildViewById(rootView, id);
      if (ivShaLou == null) {
        break missingId;
      }

      id = R.id.space_icon;
      // The view under space_icon is assigned as a Space, so a view of a different type with that
      // ID throws ClassCastException at this assignment.
      Space spaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (spaceIcon == null) {
        break missingId;
      }

      // Does no search and changes no id. A root that is not an EasySwipeMenuLayout throws
      // ClassCastException here, but only after the first seven lookups have passed.
      EasySwipeMenuLayout swl = (EasySwipeMenuLayout) rootView;

      id = R.id.tv_avatar_name;
      TextView tvAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarName == null) {
        break missingId;
      }

      id = R.id.tv_create_date;
      TextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_pro_tag;
      RTextView tvProTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProTag == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      RTextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The root cast repeats the one made for swl, so both arguments refer to the same view.
      return new MainRecyclerItemAvatarManagerBinding((EasySwipeMenuLayout) rootView, cslContent,
          flDelete, ivAvatar, ivCopyEmail, ivDelete, ivShaLou, spaceIcon, swl, tvAvatarName,
          tvCreateDate, tvProTag, tvUpgrade);
    }
    // getResourceName turns the ID from the failed step into a readable name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
