/*
 * Wraps the inflated main_menu_end layout and holds final references to its nineteen view fields,
 * so callers reach each view through a field instead of a lookup. inflate turns the layout
 * resource into a view tree and hands the root to bind. bind checks that every required child id
 * is present, casts each found view to its declared type and passes all of them to the
 * constructor. Once built, the fields never change. A missing child stops construction with a
 * NullPointerException that names the absent id.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainMenuEndBinding implements ViewBinding {
  /**
   * Root of the layout. bind passes the same LinearLayout object here and to llMenuEnd, so the two
   * fields always refer to one view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMenuEnd;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopy;

  /**
   * Declared as an RTextView, not an ImageView. bind's lookup of iv_discord casts to RTextView, so
   * a layout that puts another view class there fails with ClassCastException.
   */
  @NonNull
  public final RTextView ivDiscord;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llCreditHistory;

  @NonNull
  public final RTextView tvAbout;

  @NonNull
  public final RTextView tvAccountId;

  @NonNull
  public final RTextView tvCreditCount;

  @NonNull
  public final RTextView tvFeedback;

  @NonNull
  public final RTextView tvLanguage;

  @NonNull
  public final RTextView tvMyVip;

  @NonNull
  public final TextView tvResubscribe;

  @NonNull
  public final RTextView tvSecurity;

  @NonNull
  public final RTextView tvVersionName;

  @NonNull
  public final TextView tvVipTime;

  @NonNull
  public final TextView tvVipType;

  /**
   * Stores each view as given, without any check. bind is the path that guarantees no argument is
   * null and that rootView and llMenuEnd are the same object.
   */
  public MainMenuEndBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMenuEnd,
      @NonNull FrameLayout flTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivCopy, @NonNull RTextView ivDiscord,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llCreditHistory,
      @NonNull RTextView tvAbout, @NonNull RTextView tvAccountId, @NonNull RTextView tvCreditCount,
      @NonNull RTextView tvFeedback, @NonNull RTextView tvLanguage, @NonNull RTextView tvMyVip,
      @NonNull TextView tvResubscribe, @NonNull RTextView tvSecurity,
      @NonNull RTextView tvVersionName, @NonNull TextView tvVipTime, @NonNull TextView tvVipType) {
    this.rootView = rootView;
    this.llMenuEnd = llMenuEnd;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivCopy = ivCopy;
    this.ivDiscord = ivDiscord;
    this.llCheckUpdate = llCheckUpdate;
    this.llCreditHistory = llCreditHistory;
    this.tvAbout = tvAbout;
    this.tvAccountId = tvAccountId;
    this.tvCreditCount = tvCreditCount;
    this.tvFeedback = tvFeedback;
    this.tvLanguage = tvLanguage;
    this.tvMyVip = tvMyVip;
    this.tvResubscribe = tvResubscribe;
    this.tvSecurity = tvSecurity;
    this.tvVersionName = tvVersionName;
    this.tvVipTime = tvVipTime;
    this.tvVipType = tvVipType;
  }

  /**
   * Returns the outer LinearLayout, which contains every other field's view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static MainMenuEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params.
    // LayoutInflater would otherwise return the parent instead of the layout root, and bind would
    // be handed the wrong view. Attaching, when asked, is done by hand below.
    View root = inflater.inflate(R.layout.main_menu_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree. Each required id is looked up in turn, and
   * the first one not found ends the labeled block early.
   */
  @NonNull
  public static MainMenuEndBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path below. id is set before
    // each lookup, so at the jump it still holds the id that was not found: if iv_copy is absent,
    // id equals R.id.iv_copy when the block is left.
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all children are present.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.iv_discord;
      RTextView ivDiscord = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscord == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_credit_history;
      LinearLayout llCreditHistory = ViewBindings.findChildViewById(rootView, id);
      if (llCreditHistory == null) {
        break missingId;
      }

      id = R.id.tv_about;
      RTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_account_id;
      RTextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tv_credit_count;
      RTextView tvCreditCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditCount == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      RTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_language;
      RTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_my_vip;
      RTextView tvMyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVip == null) {
        break missingId;
      }

      id = R.id.tv_resubscribe;
      TextView tvResubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvResubscribe == null) {
        break missingId;
      }

      id = R.id.tv_security;
      RTextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurity == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      RTextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      id = R.id.tv_vip_time;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      id = R.id.tv_vip_type;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. rootView_ fills both the rootView and
      // the llMenuEnd parameters.
      return new MainMenuEndBinding(rootView_, rootView_, flTitle, ivBack, ivCopy, ivDiscord,
          llCheckUpdate, llCreditHistory, tvAbout, tvAccountId, tvCreditCount, tvFeedback,
          tvLanguage, tvMyVip, tvResubscribe, tvSecurity, tvVersionName, tvVipTime, tvVipType);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so for a missing
    // iv_copy the message ends in id/iv_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
