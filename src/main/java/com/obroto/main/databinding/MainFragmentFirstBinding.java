/*
 * Inflates main_fragment_first and binds ten child views under a ConstraintLayout root, each held
 * as a final field: a Banner, three FrameLayout and three RoundImageView step views, a
 * HomeDiffusionButton, a feedback ImageView and a TextView. The inflate overloads build the view
 * tree and pass it to bind, and bind alone can also wrap a tree that is already inflated. Lookups
 * run one after another and stop at the first null, in the order banner_home, fl_step1 to
 * fl_step3, home_diffusion_button, iv_feedback, iv_step1 to iv_step3, tv_protocol. A layout that
 * lacks several IDs therefore reports only the first of them.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.widget.RoundImageView;
import com.obroto.main.R;
import com.obroto.main.widget.HomeDiffusionButton;
import com.youth.banner.Banner;

public final class MainFragmentFirstBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final FrameLayout flStep1;

  @NonNull
  public final FrameLayout flStep2;

  @NonNull
  public final FrameLayout flStep3;

  @NonNull
  public final HomeDiffusionButton homeDiffusionButton;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final RoundImageView ivStep1;

  @NonNull
  public final RoundImageView ivStep2;

  @NonNull
  public final RoundImageView ivStep3;

  @NonNull
  public final TextView tvProtocol;

  public MainFragmentFirstBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerHome,
      @NonNull FrameLayout flStep1, @NonNull FrameLayout flStep2, @NonNull FrameLayout flStep3,
      @NonNull HomeDiffusionButton homeDiffusionButton, @NonNull ImageView ivFeedback,
      @NonNull RoundImageView ivStep1, @NonNull RoundImageView ivStep2,
      @NonNull RoundImageView ivStep3, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.flStep1 = flStep1;
    this.flStep2 = flStep2;
    this.flStep3 = flStep3;
    this.homeDiffusionButton = homeDiffusionButton;
    this.ivFeedback = ivFeedback;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root is inflated without parent layout parameters and left
    // detached, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says, so the returned view is the layout root
    // itself rather than the parent, which is the view bind casts.
    View root = inflater.inflate(R.layout.main_fragment_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentFirstBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below sets id before calling findChildViewById, so breaking out leaves id
    // naming the view that was not found. For example, if iv_step2 is absent, the message names
    // iv_step2 even though iv_step1 was found.
    missingId: {
      id = R.id.banner_home;
      Banner bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      id = R.id.fl_step1;
      FrameLayout flStep1 = ViewBindings.findChildViewById(rootView, id);
      if (flStep1 == null) {
        break missingId;
      }

      id = R.id.fl_step2;
      FrameLayout flStep2 = ViewBindings.findChildViewById(rootView, id);
      if (flStep2 == null) {
        break missingId;
      }

      id = R.id.fl_step3;
      FrameLayout flStep3 = ViewBindings.findChildViewById(rootView, id);
      if (flStep3 == null) {
        break missingId;
      }

      id = R.id.home_diffusion_button;
      HomeDiffusionButton homeDiffusionButton = ViewBindings.findChildViewById(rootView, id);
      if (homeDiffusionButton == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_step1;
      RoundImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step2;
      RoundImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step3;
      RoundImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. A root of another type raises
      // ClassCastException here rather than the missing-view exception.
      return new MainFragmentFirstBinding((ConstraintLayout) rootView, bannerHome, flStep1, flStep2,
          flStep3, homeDiffusionButton, ivFeedback, ivStep1, ivStep2, ivStep3, tvProtocol);
    }
    // getResourceName turns the int ID into its full name, in the form package:id/entry, so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
