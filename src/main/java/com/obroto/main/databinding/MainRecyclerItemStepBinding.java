/*
 * Binds the main_recycler_item_step layout, a LinearLayout root holding a step container with a
 * step-number text and a title text. inflate builds the view tree and passes it to bind. bind
 * finds each child by id and returns the holder, or throws naming the first view it could not
 * find.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obroto.main.R;
import com.ruffian.library.widget.RConstraintLayout;

import annotation.NonNull;
import annotation.Nullable;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

public final class MainRecyclerItemStepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RConstraintLayout stepLayout;

  @NonNull
  public final TextView stepNumText;

  @NonNull
  public final TextView titleText;

  public MainRecyclerItemStepBinding(@NonNull LinearLayout rootView,
      @NonNull RConstraintLayout stepLayout, @NonNull TextView stepNumText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.stepLayout = stepLayout;
    this.stepNumText = stepNumText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and uses parent only for layout params. When attachToParent is
    // true, parent must be non-null because the view is added to it by hand.
    View root = inflater.inflate(R.layout.main_recycler_item_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order cls_step, tv_step_num, tv_title. Each one sets id first, so a
      // break leaves id on the first child that is missing.
      id = R.id.cls_step;
      RConstraintLayout stepLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.tv_step_num;
      TextView stepNumText = ViewBindings.findChildViewById(rootView, id);
      if (stepNumText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // root of the wrong type would raise ClassCastException.
      return new MainRecyclerItemStepBinding((LinearLayout) rootView, stepLayout, stepNumText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
