/*
 * Holds typed references to the views of the main_dlfm_discount layout so callers can reach them
 * without their own lookups. Both inflate paths build the view tree and then hand its root to
 * bind. bind looks up each required child by ID in a fixed order and, once all are found, passes
 * them with the root to the constructor. A missing child stops binding with a NullPointerException
 * naming the first absent ID, so a returned binding has every field set.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class MainDlfmDiscountBinding implements ViewBinding {
  /**
   * The root given to bind, kept with its concrete type; getRoot returns this same object so the
   * caller can add it to a window or container.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RFrameLayout flClose;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final AppCompatImageView ivDiscount;

  @NonNull
  public final RTextView tvCancelAnytime;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscount2;

  @NonNull
  public final TextView tvDiscountTitle;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RTextView tvSubscribe;

  /**
   * Stores the views as given without checking them; bind is the path that proves each one exists
   * before calling this.
   */
  public MainDlfmDiscountBinding(@NonNull FrameLayout rootView, @NonNull RFrameLayout flClose,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatImageView ivDiscount, @NonNull RTextView tvCancelAnytime,
      @NonNull TextView tvDiscount, @NonNull TextView tvDiscount2, @NonNull TextView tvDiscountTitle,
      @NonNull TextView tvOriginal, @NonNull TextView tvPrice, @NonNull RTextView tvSubscribe) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivDiscount = ivDiscount;
    this.tvCancelAnytime = tvCancelAnytime;
    this.tvDiscount = tvDiscount;
    this.tvDiscount2 = tvDiscount2;
    this.tvDiscountTitle = tvDiscountTitle;
    this.tvOriginal = tvOriginal;
    this.tvPrice = tvPrice;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent,
    // so the caller must supply them when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attaching is
    // left false here and done by addView below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_dlfm_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws when the root may already have been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static MainDlfmDiscountBinding bind(@NonNull View rootView) {
    // Each lookup first writes its ID here, so when a break leaves the block this variable still
    // holds the ID that failed.
    int id;
    // The labeled block lets every null check jump to one shared error path; the code after the
    // block runs only by break, since a full match returns inside.
    missingId: {
      id = R.id.fl_close;
      RFrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
      if (flClose == null) {
        break missingId;
      }

      // Guidelines are looked up and required like the visible views, even though they only
      // position other children.
      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.iv_discount;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another type under this ID throws ClassCastException rather than reaching the null
      // check.
      AppCompatImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.tv_cancel_anytime;
      RTextView tvCancelAnytime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAnytime == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount2;
      TextView tvDiscount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount2 == null) {
        break missingId;
      }

      id = R.id.tv_discount_title;
      TextView tvDiscountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      RTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type passed to
      // bind throws ClassCastException here instead of a missing-ID error.
      return new MainDlfmDiscountBinding((FrameLayout) rootView, flClose, guidelineEnd,
          guidelineStart, ivDiscount, tvCancelAnytime, tvDiscount, tvDiscount2, tvDiscountTitle,
          tvOriginal, tvPrice, tvSubscribe);
    }
    // Example: if fl_close is found but guideline_end is not, id still equals R.id.guideline_end,
    // and getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block; a missing view shows up at
    // bind time instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
