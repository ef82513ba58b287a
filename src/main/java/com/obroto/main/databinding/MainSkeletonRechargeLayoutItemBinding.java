/*
 * Binds the main_skeleton_recharge_layout_item layout, whose root is an RConstraintLayout holding
 * three children typed only as View. Callers inflate the layout through either overload. bind then
 * finds the three children by id and either returns the holder or throws with the resource name of
 * the first one missing.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obroto.main.R;
import com.ruffian.library.widget.RConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainSkeletonRechargeLayoutItemBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  public MainSkeletonRechargeLayoutItemBinding(@NonNull RConstraintLayout rootView,
      @NonNull View viewOne, @NonNull View viewTwo, @NonNull View viewThree) {
    this.rootView = rootView;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.viewThree = viewThree;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSkeletonRechargeLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSkeletonRechargeLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens afterward when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.main_skeleton_recharge_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSkeletonRechargeLayoutItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_1;
      // Typed as plain View, so any view class can back these ids and callers get only the View
      // methods.
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.tv_2;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = R.id.tv_3;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast to RConstraintLayout comes
      // last, so a root of another type throws ClassCastException only after the children are
      // found.
      return new MainSkeletonRechargeLayoutItemBinding((RConstraintLayout) rootView,
          viewOne, viewTwo, viewThree);
    }
    // id still holds the value set before the failed lookup, so a missing tv_2 produces a message
    // ending in the full resource name for tv_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
