/*
 * Turns the inflated crash layout into typed references to its root, reset button and info text.
 * Both inflate overloads end in bind, which looks up each required child and throws before any
 * instance exists if one is absent, so a built binding never holds a null view.
 */
package com.ld.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView btnResetStart;

  @NonNull
  public final TextView ivCrashInfo;

  public ActivityCrashBinding(@NonNull LinearLayout rootView, @NonNull RTextView btnResetStart,
      @NonNull TextView ivCrashInfo) {
    this.rootView = rootView;
    this.btnResetStart = btnResetStart;
    this.ivCrashInfo = ivCrashInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the next line does it, so the layout root, not the parent,
    // reaches bind. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in order and the break leaves id on the first view not found: with
    // btn_reset_start present and iv_crash_info absent, id is R.id.iv_crash_info when the message
    // is built.
    missingId: {
      id = R.id.btn_reset_start;
      RTextView btnResetStart = ViewBindings.findChildViewById(rootView, id);
      if (btnResetStart == null) {
        break missingId;
      }

      id = R.id.iv_crash_info;
      TextView ivCrashInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivCrashInfo == null) {
        break missingId;
      }

      return new ActivityCrashBinding((LinearLayout) rootView, btnResetStart, ivCrashInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
