/*
 * Binds main_dlfm_pay_count_limit, an RFrameLayout root with a single required RTextView,
 * tv_confirm. inflate builds the tree and calls bind, which finds that one child and returns it
 * with the root.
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

public final class MainDlfmPayCountLimitBinding implements ViewBinding {
  @NonNull
  public final RFrameLayout rootView;

  @NonNull
  public final RTextView tvConfirm;

  public MainDlfmPayCountLimitBinding(@NonNull RFrameLayout rootView,
      @NonNull RTextView tvConfirm) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmPayCountLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmPayCountLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only; addView attaches the root when asked, so parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.main_dlfm_pay_count_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmPayCountLimitBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the missing-ID throw sits directly in the
    // null branch.
    int id = R.id.tv_confirm;
    RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
    if (tvConfirm == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be an RFrameLayout, or this cast throws ClassCastException even though
    // tv_confirm was found.
    return new MainDlfmPayCountLimitBinding((RFrameLayout) rootView, tvConfirm);
  }
}
