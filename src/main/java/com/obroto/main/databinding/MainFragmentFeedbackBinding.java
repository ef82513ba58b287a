/*
 * Binds the feedback layout, rooted at a LinearLayout, to ten typed child fields: two REditText
 * inputs, two image views, two RecyclerViews and four text views. Callers get an instance either
 * by inflating the layout with one of the inflate methods or by binding an existing tree, and both
 * paths end in bind. bind resolves the children one by one in a fixed order and throws as soon as
 * one is missing, so a binding returned from it has every field set.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class MainFragmentFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final REditText etEmail;

  @NonNull
  public final REditText etFeedbackContent;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChat;

  @NonNull
  public final RecyclerView rvFeedbackPhoto;

  @NonNull
  public final RecyclerView rvProblem;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final RTextView tvBottom;

  @NonNull
  public final RTextView tvSumbit;

  @NonNull
  public final TextView tvTitle;

  /**
   * The public constructor stores its arguments without checking them; bind is the path that
   * verifies each view exists before calling it.
   */
  public MainFragmentFeedbackBinding(@NonNull LinearLayout rootView, @NonNull REditText etEmail,
      @NonNull REditText etFeedbackContent, @NonNull ImageView ivBack, @NonNull AppCompatImageView ivChat,
      @NonNull RecyclerView rvFeedbackPhoto, @NonNull RecyclerView rvProblem,
      @NonNull TextView tvAccountId, @NonNull RTextView tvBottom, @NonNull RTextView tvSumbit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etFeedbackContent = etFeedbackContent;
    this.ivBack = ivBack;
    this.ivChat = ivChat;
    this.rvFeedbackPhoto = rvFeedbackPhoto;
    this.rvProblem = rvProblem;
    this.tvAccountId = tvAccountId;
    this.tvBottom = tvBottom;
    this.tvSumbit = tvSumbit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent given with attach false still lets the inflater create matching layout params.
    // attachToParent true calls addView on parent, so a null parent then fails.
    View root = inflater.inflate(R.layout.main_fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step first stores the id it is about to look up, so a break leaves id naming the view
    // that failed. With eleven views, only the first missing one in this order reaches the
    // message.
    missingId: {
      id = R.id.et_email;
      REditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_feedback_content;
      REditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      AppCompatImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.rv_feedback_photo;
      RecyclerView rvFeedbackPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackPhoto == null) {
        break missingId;
      }

      id = R.id.rv_problem;
      RecyclerView rvProblem = ViewBindings.findChildViewById(rootView, id);
      if (rvProblem == null) {
        break missingId;
      }

      id = R.id.tv_account_id;
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      RTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_sumbit;
      RTextView tvSumbit = ViewBindings.findChildViewById(rootView, id);
      if (tvSumbit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type raises ClassCastException once
      // all ten children have been found.
      return new MainFragmentFeedbackBinding((LinearLayout) rootView, etEmail, etFeedbackContent, ivBack,
          ivChat, rvFeedbackPhoto, rvProblem, tvAccountId, tvBottom, tvSumbit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception instead of a null return, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
