/*
 * Wraps main_dlfm_credits_question, a FrameLayout root with an AppCompatImageView
 * iv_question_close and a TextView tv_question_tips. inflate builds the tree and calls bind, which
 * finds both views in that order and throws a NullPointerException naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainDlfmCreditsQuestionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView questionCloseImage;

  @NonNull
  public final TextView questionTipsText;

  /**
   * Keeps the given references without checking them; bind is what verifies both views exist.
   */
  public MainDlfmCreditsQuestionBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView questionCloseImage, @NonNull TextView questionTipsText) {
    this.rootView = rootView;
    this.questionCloseImage = questionCloseImage;
    this.questionTipsText = questionTipsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmCreditsQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmCreditsQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment happens next and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_dlfm_credits_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmCreditsQuestionBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // With both ids missing, the error names iv_question_close because it is checked first.
      id = R.id.iv_question_close;
      AppCompatImageView questionCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (questionCloseImage == null) {
        break missingId;
      }

      id = R.id.tv_question_tips;
      TextView questionTipsText = ViewBindings.findChildViewById(rootView, id);
      if (questionTipsText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a FrameLayout.
      return new MainDlfmCreditsQuestionBinding((FrameLayout) rootView, questionCloseImage,
          questionTipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
