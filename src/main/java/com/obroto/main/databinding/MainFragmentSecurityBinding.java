/*
 * Binds the main_fragment_security layout. The back and accountCancellation children are found
 * under a LinearLayout root, and creation fails with the missing ID's name if either is absent.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainFragmentSecurityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Bound from tv_account_cancellation; the view under that ID must be an RTextView, or the
   * assignment in bind fails.
   */
  @NonNull
  public final RTextView accountCancellation;

  public MainFragmentSecurityBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RTextView accountCancellation) {
    this.rootView = rootView;
    this.back = back;
    this.accountCancellation = accountCancellation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the layout root rather than the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_fragment_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentSecurityBinding bind(@NonNull View rootView) {
    int id;
    // If iv_back is absent, the block exits at once with id equal to R.id.iv_back, and
    // tv_account_cancellation is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.tv_account_cancellation;
      RTextView accountCancellation = ViewBindings.findChildViewById(rootView, id);
      if (accountCancellation == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new MainFragmentSecurityBinding((LinearLayout) rootView, back, accountCancellation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
