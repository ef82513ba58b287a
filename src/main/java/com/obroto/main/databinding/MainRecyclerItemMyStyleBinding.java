/*
 * Binds the style item layout: a ConstraintLayout root holding a framed container, a background
 * image, the style picture, a video tag, an error row with its text, a processing label and a
 * picture count label. Inflate builds the tree from the layout and passes it to bind. Bind looks
 * up all eight children in a fixed order and builds the binding only when each is found. The first
 * missing one stops the search and is reported by resource name in a NullPointerException. Fields
 * are final, so each binding stays tied to one inflated tree.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.widget.RoundImageView;
import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class MainRecyclerItemMyStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RFrameLayout flStyleItem;

  @NonNull
  public final RImageView ivGenBg;

  @NonNull
  public final RoundImageView ivStylePic;

  @NonNull
  public final RoundImageView ivVideoTag;

  @NonNull
  public final RLinearLayout llModelError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final RTextView tvModelProcessing;

  @NonNull
  public final RTextView tvPicNum;

  public MainRecyclerItemMyStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RFrameLayout flStyleItem, @NonNull RImageView ivGenBg,
      @NonNull RoundImageView ivStylePic, @NonNull RoundImageView ivVideoTag,
      @NonNull RLinearLayout llModelError, @NonNull TextView tvError,
      @NonNull RTextView tvModelProcessing, @NonNull RTextView tvPicNum) {
    // Stores the eight views without checks; the NonNull annotations are lint hints and do not
    // reject nulls at run time.
    this.rootView = rootView;
    this.flStyleItem = flStyleItem;
    this.ivGenBg = ivGenBg;
    this.ivStylePic = ivStylePic;
    this.ivVideoTag = ivVideoTag;
    this.llModelError = llModelError;
    this.tvError = tvError;
    this.tvModelProcessing = tvModelProcessing;
    this.tvPicNum = tvPicNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemMyStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemMyStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent; attaching is left to addView below, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.main_recycler_item_my_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemMyStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing view. For example,
    // if fl_style_item through iv_video_tag are found but ll_model_error is absent, the message
    // names ll_model_error. tv_error, tv_model_processing and tv_pic_num are never searched, so a
    // second missing view shows up only after the first is fixed.
    missingId: {
      id = R.id.fl_style_item;
      RFrameLayout flStyleItem = ViewBindings.findChildViewById(rootView, id);
      if (flStyleItem == null) {
        break missingId;
      }

      id = R.id.iv_gen_bg;
      RImageView ivGenBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGenBg == null) {
        break missingId;
      }

      id = R.id.iv_style_pic;
      RoundImageView ivStylePic = ViewBindings.findChildViewById(rootView, id);
      if (ivStylePic == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      RoundImageView ivVideoTag = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.ll_model_error;
      RLinearLayout llModelError = ViewBindings.findChildViewById(rootView, id);
      if (llModelError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_model_processing;
      RTextView tvModelProcessing = ViewBindings.findChildViewById(rootView, id);
      if (tvModelProcessing == null) {
        break missingId;
      }

      id = R.id.tv_pic_num;
      RTextView tvPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MainRecyclerItemMyStyleBinding((ConstraintLayout) rootView, flStyleItem, ivGenBg,
          ivStylePic, ivVideoTag, llModelError, tvError, tvModelProcessing, tvPicNum);
    }
    // getResourceName gives the id's package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
