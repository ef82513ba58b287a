/*
 * Wraps main_recycler_footer_avatar_manager, an RLinearLayout root with two required children: an
 * RFrameLayout kept as avatarBg and a TextView kept as tvAvatarName. bind checks them in that
 * order and throws, naming the first ID it does not find. inflate routes a freshly inflated tree
 * through bind, so both ways of obtaining an instance go through the same checks.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class MainRecyclerFooterAvatarManagerBinding implements ViewBinding {

  @NonNull
  public final RLinearLayout rootView;

  /**
   * Found under the ID iv_avatar, not under an ID matching this field's name, so renaming that ID
   * in the layout also requires changing the lookup in bind.
   */
  @NonNull
  public final RFrameLayout avatarBg;

  @NonNull
  public final TextView tvAvatarName;

  public MainRecyclerFooterAvatarManagerBinding(@NonNull RLinearLayout rootView,
      @NonNull RFrameLayout avatarBg, @NonNull TextView tvAvatarName) {
    this.rootView = rootView;
    this.avatarBg = avatarBg;
    this.tvAvatarName = tvAvatarName;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerFooterAvatarManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerFooterAvatarManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_recycler_footer_avatar_manager, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerFooterAvatarManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view found under iv_avatar is assigned as an RFrameLayout, so a view of another type
      // with that ID throws ClassCastException at this assignment.
      id = R.id.iv_avatar;
      RFrameLayout avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.tv_avatar_name;
      TextView tvAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an RLinearLayout.
      return new MainRecyclerFooterAvatarManagerBinding((RLinearLayout) rootView, avatarBg,
          tvAvatarName);
    }
    // id holds whichever of the two IDs failed, iv_avatar or tv_avatar_name, and is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
