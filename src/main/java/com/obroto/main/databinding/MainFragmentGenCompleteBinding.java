/*
 * Binds the main_fragment_gen_complete layout: a LinearLayout root with an ImageView, a
 * CustomProgressView, an RTextView and two TextViews. The inflate overloads inflate the layout and
 * forward the root to bind. bind resolves the five children in field order and returns a binding
 * only when every one is present; otherwise it throws a NullPointerException naming the first
 * missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.widget.CustomProgressView;
import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainFragmentGenCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivShaLou;

  @NonNull
  public final CustomProgressView progressView;

  @NonNull
  public final RTextView tvNotice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  public MainFragmentGenCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivShaLou, @NonNull CustomProgressView progressView,
      @NonNull RTextView tvNotice, @NonNull TextView tvTime, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivShaLou = ivShaLou;
    this.progressView = progressView;
    this.tvNotice = tvNotice;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentGenCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentGenCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent can provide layout params; attaching is then done explicitly,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_fragment_gen_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentGenCompleteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures: any null lookup breaks out with id still
    // set to that view's ID. For example, a missing progress_view stops the checks before
    // tv_notice, tv_time and tv_tips, and the message names progress_view.
    missingId: {
      id = R.id.iv_sha_lou;
      ImageView ivShaLou = ViewBindings.findChildViewById(rootView, id);
      if (ivShaLou == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CustomProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      RTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type in the layout throws
      // ClassCastException here.
      return new MainFragmentGenCompleteBinding((LinearLayout) rootView, ivShaLou, progressView,
          tvNotice, tvTime, tvTips);
    }
    // getResourceName turns the numeric ID into its resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
