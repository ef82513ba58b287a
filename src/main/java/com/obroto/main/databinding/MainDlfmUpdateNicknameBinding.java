/*
 * Inflates the main_dlfm_update_nickname layout and keeps typed references to its FrameLayout
 * root, the REditText etNickname and the RTextView tvConfirm. Both inflate overloads end in bind,
 * which looks up each child by ID in a fixed order and builds the holder only when every view is
 * found.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

public final class MainDlfmUpdateNicknameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final REditText etNickname;

  @NonNull
  public final RTextView tvConfirm;

  public MainDlfmUpdateNicknameBinding(@NonNull FrameLayout rootView, @NonNull REditText etNickname,
      @NonNull RTextView tvConfirm) {
    this.rootView = rootView;
    this.etNickname = etNickname;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters.
    // Attaching happens below through addView, and passing attachToParent true with a null parent
    // fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.main_dlfm_update_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmUpdateNicknameBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup, so a null result that breaks out of this block leaves id
    // holding the ID that was missing.
    missingId: {
      id = R.id.et_nickname;
      REditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new MainDlfmUpdateNicknameBinding((FrameLayout) rootView, etNickname, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
