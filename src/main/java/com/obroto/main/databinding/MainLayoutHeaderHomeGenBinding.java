/*
 * Inflates main_layout_header_home_gen under an RLinearLayout root and binds seven children: two
 * ImageViews, the LinearLayout llContact, a Space, an RTextView and two TextViews. The inflate
 * overloads produce the tree and delegate to bind, which looks up each ID once in field order. The
 * holder is created only when all seven views are present.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class MainLayoutHeaderHomeGenBinding implements ViewBinding {
  @NonNull
  public final RLinearLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivShaLou;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final Space spaceGap;

  @NonNull
  public final RTextView tvContact;

  @NonNull
  public final TextView tvGenTip;

  @NonNull
  public final TextView tvRemainingTime;

  public MainLayoutHeaderHomeGenBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivCopy,
      @NonNull ImageView ivShaLou, @NonNull LinearLayout llContact, @NonNull Space spaceGap,
      @NonNull RTextView tvContact, @NonNull TextView tvGenTip, @NonNull TextView tvRemainingTime) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivShaLou = ivShaLou;
    this.llContact = llContact;
    this.spaceGap = spaceGap;
    this.tvContact = tvContact;
    this.tvGenTip = tvGenTip;
    this.tvRemainingTime = tvRemainingTime;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainLayoutHeaderHomeGenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout parameters and
    // is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainLayoutHeaderHomeGenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false, so the returned view is the layout root, not
    // parent. When attachment is asked for, addView does it next.
    View root = inflater.inflate(R.layout.main_layout_header_home_gen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainLayoutHeaderHomeGenBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id still set to the ID just tried. For example, with
    // iv_copy and iv_sha_lou present but ll_contact absent, id is R.id.ll_contact when the block
    // exits.
    missingId: {
      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_sha_lou;
      ImageView ivShaLou = ViewBindings.findChildViewById(rootView, id);
      if (ivShaLou == null) {
        break missingId;
      }

      id = R.id.ll_contact;
      LinearLayout llContact = ViewBindings.findChildViewById(rootView, id);
      if (llContact == null) {
        break missingId;
      }

      id = R.id.space_gap;
      Space spaceGap = ViewBindings.findChildViewById(rootView, id);
      if (spaceGap == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      RTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_gen_tip;
      TextView tvGenTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGenTip == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      // Reaching here means all seven lookups returned views. The cast fails with
      // ClassCastException if the root is not an RLinearLayout.
      return new MainLayoutHeaderHomeGenBinding((RLinearLayout) rootView, ivCopy, ivShaLou,
          llContact, spaceGap, tvContact, tvGenTip, tvRemainingTime);
    }
    // The failure is reported as a NullPointerException whose message ends with the missing view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
