/*
 * Binds main_dlfm_score, a FrameLayout root holding an AppCompatRatingBar and two RTextView
 * buttons for cancel and submit. inflate creates the view tree and defers to bind, which resolves
 * the three children by ID in order and throws a NullPointerException naming the first missing
 * one.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainDlfmScoreBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final RTextView tvScoreCancel;

  @NonNull
  public final RTextView tvScoreSubmit;

  /**
   * Keeps the rating bar itself rather than a value, so the current rating must be read from
   * ratingBar when it is needed.
   */
  public MainDlfmScoreBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatRatingBar ratingBar, @NonNull RTextView tvScoreCancel,
      @NonNull RTextView tvScoreSubmit) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.tvScoreCancel = tvScoreCancel;
    this.tvScoreSubmit = tvScoreSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by addView below when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_dlfm_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmScoreBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it holds the ID that was not found.
    missingId: {
      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_score_cancel;
      RTextView tvScoreCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreCancel == null) {
        break missingId;
      }

      id = R.id.tv_score_submit;
      RTextView tvScoreSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreSubmit == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires a FrameLayout root.
      return new MainDlfmScoreBinding((FrameLayout) rootView, ratingBar, tvScoreCancel,
          tvScoreSubmit);
    }
    // Example: if rating_bar is present but tv_score_cancel is not, the second check breaks with
    // id equal to R.id.tv_score_cancel, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
