/*
 * Holds typed references to the views of the main_fragment_upload_main_pic layout, whose root is a
 * LinearLayout with eight required descendants. A caller can inflate the layout through either
 * inflate overload, both of which end in bind, or can pass an already inflated root straight to
 * bind. bind looks up each view by ID in a fixed order and builds the object only when all eight
 * are found. Otherwise it throws, naming the first missing ID. Because every field is final, an
 * instance keeps referring to the tree it was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.obroto.main.widget.ProgressView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class MainFragmentUploadMainPicBinding implements ViewBinding {

  /**
   * Root of the inflated tree and the value getRoot returns; each other field is a view found
   * beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RLinearLayout clsStep;

  @NonNull
  public final RFrameLayout flError;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final RImageView ivMainPicture;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final RTextView tvError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RTextView tvUpload;

  /**
   * Only stores the references and checks nothing, so a caller that bypasses bind must supply
   * views from one tree itself.
   */
  public MainFragmentUploadMainPicBinding(@NonNull LinearLayout rootView,
      @NonNull RLinearLayout clsStep, @NonNull RFrameLayout flError,
      @NonNull FrameLayout flProgress, @NonNull RImageView ivMainPicture,
      @NonNull ProgressView progressView, @NonNull RTextView tvError, @NonNull TextView tvTitle,
      @NonNull RTextView tvUpload) {
    this.rootView = rootView;
    this.clsStep = clsStep;
    this.flError = flError;
    this.flProgress = flProgress;
    this.ivMainPicture = ivMainPicture;
    this.progressView = progressView;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentUploadMainPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentUploadMainPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false; attaching, if asked for, happens separately below through addView.
    View root = inflater.inflate(R.layout.main_fragment_upload_main_pic, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentUploadMainPicBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching. When a lookup returns null and breaks out of this block,
    // id still names the view that was missing. For example, if a layout lacks only tv_title, the
    // first six lookups succeed and the seventh breaks with id equal to R.id.tv_title.
    missingId: {
      id = R.id.cls_step;
      RLinearLayout clsStep = ViewBindings.findChildViewById(rootView, id);
      if (clsStep == null) {
        break missingId;
      }

      id = R.id.fl_error;
      RFrameLayout flError = ViewBindings.findChildViewById(rootView, id);
      if (flError == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.iv_main_picture;
      RImageView ivMainPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPicture == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tv_error;
      RTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      RTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new MainFragmentUploadMainPicBinding((LinearLayout) rootView, clsStep, flError,
          flProgress, ivMainPicture, progressView, tvError, tvTitle, tvUpload);
    }
    // Turns the numeric ID left by the failed step into its resource name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
