/*
 * Holds typed references to the views of the main_fragment_subscription layout, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which finds
 * twenty-four required children beneath the root and passes them, with the root cast to
 * FrameLayout, into the constructor. The binding keeps no other state, and its fields are final,
 * so they point at the same view instances for as long as the binding lives. If a required child
 * is absent, no binding is produced and a NullPointerException names the first absent ID.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.widget.CustomSwitch;
import com.obroto.main.R;
import com.obroto.main.widget.SimpleVideoPlayer;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Implements ViewBinding, so code written against that interface can fetch the root through
 * getRoot without knowing this concrete layout.
 */
public final class MainFragmentSubscriptionBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to FrameLayout, so the layout's
   * outermost element has to be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clsDiscount;

  @NonNull
  public final FrameLayout flTryOut;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTopBg;

  @NonNull
  public final LinearLayout llNormal;

  @NonNull
  public final LinearLayout llProductLoading;

  /**
   * Declared as RLinearLayout rather than LinearLayout; the declared type must match the element
   * in the layout, because the result of findChildViewById is assigned to this type in bind and a
   * mismatch fails there with a ClassCastException.
   */
  @NonNull
  public final RLinearLayout llSubscription;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final CustomSwitch switchTryout;

  @NonNull
  public final RTextView tvBaiFenHao;

  @NonNull
  public final RTextView tvCredits;

  @NonNull
  public final TextView tvLimited;

  @NonNull
  public final RTextView tvLimitedDiscount;

  @NonNull
  public final RTextView tvOff;

  @NonNull
  public final TextView tvOriginalForYear;

  @NonNull
  public final TextView tvOriginalValue;

  @NonNull
  public final RTextView tvPriceInfo;

  @NonNull
  public final TextView tvPriceYear;

  @NonNull
  public final TextView tvPrivatePolicy;

  @NonNull
  public final TextView tvRestoreSubs;

  @NonNull
  public final TextView tvSubscriptionInfo;

  @NonNull
  public final RTextView tvSubscriptionValue;

  @NonNull
  public final TextView tvTermCondition;

  /**
   * Last of the children looked up in bind, so it is reached only once all twenty-three earlier
   * lookups have succeeded.
   */
  @NonNull
  public final SimpleVideoPlayer videoPlayer;

  public MainFragmentSubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clsDiscount, @NonNull FrameLayout flTryOut,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTopBg,
      @NonNull LinearLayout llNormal, @NonNull LinearLayout llProductLoading,
      @NonNull RLinearLayout llSubscription, @NonNull RecyclerView rvProduct,
      @NonNull CustomSwitch switchTryout, @NonNull RTextView tvBaiFenHao, @NonNull RTextView tvCredits,
      @NonNull TextView tvLimited, @NonNull RTextView tvLimitedDiscount, @NonNull RTextView tvOff,
      @NonNull TextView tvOriginalForYear, @NonNull TextView tvOriginalValue,
      @NonNull RTextView tvPriceInfo, @NonNull TextView tvPriceYear,
      @NonNull TextView tvPrivatePolicy, @NonNull TextView tvRestoreSubs,
      @NonNull TextView tvSubscriptionInfo, @NonNull RTextView tvSubscriptionValue,
      @NonNull TextView tvTermCondition, @NonNull SimpleVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.clsDiscount = clsDiscount;
    this.flTryOut = flTryOut;
    this.ivClose = ivClose;
    this.ivTopBg = ivTopBg;
    this.llNormal = llNormal;
    this.llProductLoading = llProductLoading;
    this.llSubscription = llSubscription;
    this.rvProduct = rvProduct;
    this.switchTryout = switchTryout;
    this.tvBaiFenHao = tvBaiFenHao;
    this.tvCredits = tvCredits;
    this.tvLimited = tvLimited;
    this.tvLimitedDiscount = tvLimitedDiscount;
    this.tvOff = tvOff;
    this.tvOriginalForYear = tvOriginalForYear;
    this.tvOriginalValue = tvOriginalValue;
    this.tvPriceInfo = tvPriceInfo;
    this.tvPriceYear = tvPriceYear;
    this.tvPrivatePolicy = tvPrivatePolicy;
    this.tvRestoreSubs = tvRestoreSubs;
    this.tvSubscriptionInfo = tvSubscriptionInfo;
    this.tvSubscriptionValue = tvSubscriptionValue;
    this.tvTermCondition = tvTermCondition;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root passed to the constructor, typed as FrameLayout through a covariant
    // override of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static MainFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflater has no container to build layout params
    // from, so layout_width, layout_height and other layout_ attributes on the root element take
    // effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, which bind needs; a non-null parent still supplies matching layout params, and the
    // optional attachment is done separately below.
    View root = inflater.inflate(R.layout.main_fragment_subscription, parent, false);
    if (attachToParent) {
      // parent is @Nullable, but a true attachToParent with a null parent throws
      // NullPointerException here, so attaching requires a non-null parent.
      parent.addView(root);
    }
    // Shares the lookup and error path with callers that inflate the view themselves.
    return bind(root);
  }

  /**
   * Performs no inflation, only lookups beneath rootView, so passing a view from another layout
   * ends in the missing-view exception or in a ClassCastException on the root cast.
   */
  @NonNull
  public static MainFragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code below while
    // id still holds the ID that failed. Example: if tv_off is absent, the first thirteen lookups
    // succeed, id is left at R.id.tv_off, the remaining ten are never tried, and the message ends
    // in id/tv_off.
    missingId: {
      // The order of these lookups decides only which ID is reported when several are missing,
      // since reporting stops at the first.
      id = R.id.cls_discount;
      ConstraintLayout clsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (clsDiscount == null) {
        break missingId;
      }

      id = R.id.fl_try_out;
      FrameLayout flTryOut = ViewBindings.findChildViewById(rootView, id);
      if (flTryOut == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      AppCompatImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_normal;
      LinearLayout llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.ll_product_loading;
      LinearLayout llProductLoading = ViewBindings.findChildViewById(rootView, id);
      if (llProductLoading == null) {
        break missingId;
      }

      id = R.id.ll_subscription;
      RLinearLayout llSubscription = ViewBindings.findChildViewById(rootView, id);
      if (llSubscription == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.switch_tryout;
      CustomSwitch switchTryout = ViewBindings.findChildViewById(rootView, id);
      if (switchTryout == null) {
        break missingId;
      }

      id = R.id.tv_bai_fen_hao;
      RTextView tvBaiFenHao = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiFenHao == null) {
        break missingId;
      }

      id = R.id.tv_credits;
      RTextView tvCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvCredits == null) {
        break missingId;
      }

      id = R.id.tv_limited;
      TextView tvLimited = ViewBindings.findChildViewById(rootView, id);
      if (tvLimited == null) {
        break missingId;
      }

      id = R.id.tv_limited_discount;
      RTextView tvLimitedDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedDiscount == null) {
        break missingId;
      }

      id = R.id.tv_off;
      RTextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_original_for_year;
      TextView tvOriginalForYear = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalForYear == null) {
        break missingId;
      }

      id = R.id.tv_original_value;
      TextView tvOriginalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalValue == null) {
        break missingId;
      }

      id = R.id.tv_price_info;
      RTextView tvPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceInfo == null) {
        break missingId;
      }

      id = R.id.tv_price_year;
      TextView tvPriceYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYear == null) {
        break missingId;
      }

      id = R.id.tv_private_policy;
      TextView tvPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.tv_restore_subs;
      TextView tvRestoreSubs = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreSubs == null) {
        break missingId;
      }

      id = R.id.tv_subscription_info;
      TextView tvSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionInfo == null) {
        break missingId;
      }

      id = R.id.tv_subscription_value;
      RTextView tvSubscriptionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionValue == null) {
        break missingId;
      }

      id = R.id.tv_term_condition;
      TextView tvTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermCondition == null) {
        break missingId;
      }

      id = R.id.video_player;
      SimpleVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned non-null; the root cast comes after
      // them, so a wrong root type shows up as a ClassCastException only when every child is
      // present.
      return new MainFragmentSubscriptionBinding((FrameLayout) rootView, clsDiscount, flTryOut,
          ivClose, ivTopBg, llNormal, llProductLoading, llSubscription, rvProduct, switchTryout,
          tvBaiFenHao, tvCredits, tvLimited, tvLimitedDiscount, tvOff, tvOriginalForYear,
          tvOriginalValue, tvPriceInfo, tvPriceYear, tvPrivatePolicy, tvRestoreSubs,
          tvSubscriptionInfo, tvSubscriptionValue, tvTermCondition, videoPlayer);
    }
    // Every break follows an assignment from R.id, so the name lookup yields a readable
    // "package:id/name" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so code guarding against layout
    // mismatches must catch that type; no partly built binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
