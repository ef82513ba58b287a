/*
 * Wraps one feedback-problem row whose whole layout is a single RCheckBox, so the binding holds
 * only that root and bind does no child lookups.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obroto.main.R;
import com.ruffian.library.widget.RCheckBox;

public final class MainRecyclerItemFeedbackProblemBinding implements ViewBinding {
  @NonNull
  public final RCheckBox rootView;

  public MainRecyclerItemFeedbackProblemBinding(@NonNull RCheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemFeedbackProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemFeedbackProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.main_recycler_item_feedback_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemFeedbackProblemBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a NullPointerException with the message "rootView",
    // instead of passing null on into the holder.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails with a ClassCastException, so the top view of the layout must
    // be the checkbox.
    return new MainRecyclerItemFeedbackProblemBinding((RCheckBox) rootView);
  }
}
