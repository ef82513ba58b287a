/*
 * Maps the main_fragment_credit_history layout to fifteen required child views under a
 * LinearLayout root. These include a ViewPager2, two RTextViews, four AppCompatImageViews, six
 * TextViews and a plain View. inflate builds the view tree and delegates to bind, and bind also
 * works on a tree inflated elsewhere. bind resolves every id in turn and hands all fifteen views
 * to the constructor at once, so each binding refers to one view tree and none of its fields is
 * left unset.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainFragmentCreditHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCreditsCount;

  @NonNull
  public final AppCompatImageView ivPurchaseQuestion;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final TextView tvCreditsCount;

  @NonNull
  public final RTextView tvGetMore;

  @NonNull
  public final TextView tvPurchaseCredits;

  @NonNull
  public final TextView tvPurchaseInfo;

  @NonNull
  public final RTextView tvRightDetail;

  @NonNull
  public final TextView tvSubCredits;

  @NonNull
  public final TextView tvSubInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any class the layout uses for this id is accepted and no cast can fail
   * for it.
   */
  @NonNull
  public final View viewCenterLine;

  @NonNull
  public final ViewPager2 vp2Credit;

  /**
   * Takes sixteen parameters in field order, which bind supplies positionally. Because six are
   * plain TextViews, swapping a pair would still compile while wiring the wrong text views.
   */
  public MainFragmentCreditHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivCreditsCount,
      @NonNull AppCompatImageView ivPurchaseQuestion, @NonNull AppCompatImageView ivRight,
      @NonNull TextView tvCreditsCount, @NonNull RTextView tvGetMore,
      @NonNull TextView tvPurchaseCredits, @NonNull TextView tvPurchaseInfo,
      @NonNull RTextView tvRightDetail, @NonNull TextView tvSubCredits,
      @NonNull TextView tvSubInfo, @NonNull TextView tvTitle, @NonNull View viewCenterLine,
      @NonNull ViewPager2 vp2Credit) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivCreditsCount = ivCreditsCount;
    this.ivPurchaseQuestion = ivPurchaseQuestion;
    this.ivRight = ivRight;
    this.tvCreditsCount = tvCreditsCount;
    this.tvGetMore = tvGetMore;
    this.tvPurchaseCredits = tvPurchaseCredits;
    this.tvPurchaseInfo = tvPurchaseInfo;
    this.tvRightDetail = tvRightDetail;
    this.tvSubCredits = tvSubCredits;
    this.tvSubInfo = tvSubInfo;
    this.tvTitle = tvTitle;
    this.viewCenterLine = viewCenterLine;
    this.vp2Credit = vp2Credit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentCreditHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root is built without parent LayoutParams and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentCreditHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns this layout's root rather than parent. The optional attach
    // follows separately, so bind always receives that root.
    View root = inflater.inflate(R.layout.main_fragment_credit_history, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentCreditHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. It is read after the block only when a break has left it
    // at the failing id.
    missingId: {
      // findChildViewById returns null when rootView is not a ViewGroup. A non-group root
      // therefore fails here on the first id, fl_title, rather than later at the cast.
      id = R.id.fl_title;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_credits_count;
      AppCompatImageView ivCreditsCount = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditsCount == null) {
        break missingId;
      }

      id = R.id.iv_purchase_question;
      AppCompatImageView ivPurchaseQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivPurchaseQuestion == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tv_credits_count;
      TextView tvCreditsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditsCount == null) {
        break missingId;
      }

      id = R.id.tv_get_more;
      RTextView tvGetMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMore == null) {
        break missingId;
      }

      id = R.id.tv_purchase_credits;
      TextView tvPurchaseCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCredits == null) {
        break missingId;
      }

      id = R.id.tv_purchase_info;
      TextView tvPurchaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseInfo == null) {
        break missingId;
      }

      id = R.id.tv_right_detail;
      RTextView tvRightDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDetail == null) {
        break missingId;
      }

      id = R.id.tv_sub_credits;
      TextView tvSubCredits = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCredits == null) {
        break missingId;
      }

      id = R.id.tv_sub_info;
      TextView tvSubInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSubInfo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_center_line;
      View viewCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterLine == null) {
        break missingId;
      }

      id = R.id.vp2_credit;
      ViewPager2 vp2Credit = ViewBindings.findChildViewById(rootView, id);
      if (vp2Credit == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups succeeded; the LinearLayout cast is the last point
      // where bind can fail.
      return new MainFragmentCreditHistoryBinding((LinearLayout) rootView, flTitle, ivBack,
          ivCreditsCount, ivPurchaseQuestion, ivRight, tvCreditsCount, tvGetMore,
          tvPurchaseCredits, tvPurchaseInfo, tvRightDetail, tvSubCredits, tvSubInfo, tvTitle,
          viewCenterLine, vp2Credit);
    }
    // For instance, if vp2_credit is the only id missing, all fourteen earlier lookups pass and id
    // ends as R.id.vp2_credit. The exception message is then the fixed prefix followed by that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
