/*
 * Binds the main_fragment_create_avatar layout: a LinearLayout root holding the FrameLayout
 * fl_step_content, the RecyclerView rv_example_pic and the TextView tv_desc. inflate produces the
 * view tree and bind finds each child by ID. The binding is returned only when all three exist;
 * otherwise a NullPointerException names the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainFragmentCreateAvatarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout flStepContent;

  @NonNull
  public final RecyclerView rvExamplePic;

  @NonNull
  public final TextView tvDesc;

  public MainFragmentCreateAvatarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flStepContent, @NonNull RecyclerView rvExamplePic,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.flStepContent = flStepContent;
    this.rvExamplePic = rvExamplePic;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentCreateAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentCreateAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_create_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentCreateAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id left at the failing ID. For example, if rv_example_pic
    // is absent, the message reports R.id.rv_example_pic even if tv_desc is missing too, since
    // tv_desc is never checked.
    missingId: {
      id = R.id.fl_step_content;
      FrameLayout flStepContent = ViewBindings.findChildViewById(rootView, id);
      if (flStepContent == null) {
        break missingId;
      }

      id = R.id.rv_example_pic;
      RecyclerView rvExamplePic = ViewBindings.findChildViewById(rootView, id);
      if (rvExamplePic == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; another root type throws ClassCastException.
      return new MainFragmentCreateAvatarBinding((LinearLayout) rootView, flStepContent,
          rvExamplePic, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
