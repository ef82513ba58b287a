/*
 * Binds the main_dlfm_generate_upper_limit layout, an RFrameLayout root with two RTextView
 * children for cancel and confirm. inflate creates the tree, and bind finds both children by ID,
 * throwing a NullPointerException that names whichever is missing first.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class MainDlfmGenerateUpperLimitBinding implements ViewBinding {
  @NonNull
  public final RFrameLayout rootView;

  @NonNull
  public final RTextView tvCancel;

  @NonNull
  public final RTextView tvConfirm;

  public MainDlfmGenerateUpperLimitBinding(@NonNull RFrameLayout rootView,
      @NonNull RTextView tvCancel, @NonNull RTextView tvConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmGenerateUpperLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmGenerateUpperLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only shapes layout params; addView then attaches it
    // when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.main_dlfm_generate_upper_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmGenerateUpperLimitBinding bind(@NonNull View rootView) {
    int id;
    // Even with two lookups, the labeled block gives one shared throw, and id tells it which
    // lookup failed.
    missingId: {
      id = R.id.tv_cancel;
      RTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only if both children exist; the root must be an RFrameLayout or the cast throws
      // ClassCastException.
      return new MainDlfmGenerateUpperLimitBinding((RFrameLayout) rootView, tvCancel, tvConfirm);
    }
    // Example: if tv_cancel exists but tv_confirm does not, id is R.id.tv_confirm here, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
