/*
 * Binds the main_include_sub_bottom_btn layout, a LinearLayout root with three TextViews, to typed
 * fields. inflate builds the view tree and passes it to bind. bind finds each TextView by id in
 * turn and throws as soon as one is missing, so a returned binding holds three non-null views.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainIncludeSubBottomBtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPrivatePolicy;

  @NonNull
  public final TextView tvRestoreSubs;

  @NonNull
  public final TextView tvTermCondition;

  public MainIncludeSubBottomBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPrivatePolicy, @NonNull TextView tvRestoreSubs,
      @NonNull TextView tvTermCondition) {
    this.rootView = rootView;
    this.tvPrivatePolicy = tvPrivatePolicy;
    this.tvRestoreSubs = tvRestoreSubs;
    this.tvTermCondition = tvTermCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainIncludeSubBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params during inflation and is only added to when attachToParent is
   * true, in which case it must be non-null or addView fails.
   */
  @NonNull
  public static MainIncludeSubBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_include_sub_bottom_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainIncludeSubBottomBtnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order policy, restore, terms; the first null breaks out with id pointing
    // at that view, so views after it are never searched.
    missingId: {
      id = R.id.tv_private_policy;
      TextView tvPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.tv_restore_subs;
      TextView tvRestoreSubs = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreSubs == null) {
        break missingId;
      }

      id = R.id.tv_term_condition;
      TextView tvTermCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermCondition == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; anything else throws
      // ClassCastException.
      return new MainIncludeSubBottomBtnBinding((LinearLayout) rootView, tvPrivatePolicy,
          tvRestoreSubs, tvTermCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
