/*
 * Binds main_dlfm_login, whose root is an RConstraintLayout, to two ImageViews, an RLinearLayout
 * and two TextViews. inflate builds the tree and then calls bind. bind looks up the five children
 * by ID in turn and throws a NullPointerException naming the first missing one, so a returned
 * binding never has a null field.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class MainDlfmLoginBinding implements ViewBinding {
  @NonNull
  public final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogin;

  @NonNull
  public final RLinearLayout rlLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvLoginMethod;

  public MainDlfmLoginBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLogin, @NonNull RLinearLayout rlLogin, @NonNull TextView tvLogin,
      @NonNull TextView tvLoginMethod) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLogin = ivLogin;
    this.rlLogin = rlLogin;
    this.tvLogin = tvLogin;
    this.tvLoginMethod = tvLoginMethod;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_dlfm_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so the code after the block knows which child was not
    // found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_login;
      ImageView ivLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.rl_login;
      // findChildViewById is generic, so the result is cast to RLinearLayout on assignment; a view
      // of another type with this ID throws ClassCastException rather than breaking to the
      // missing-ID path.
      RLinearLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_method;
      TextView tvLoginMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginMethod == null) {
        break missingId;
      }

      // Reached only when all five children are found; the cast requires the root to be an
      // RConstraintLayout.
      return new MainDlfmLoginBinding((RConstraintLayout) rootView, ivClose, ivLogin, rlLogin,
          tvLogin, tvLoginMethod);
    }
    // Example: with iv_close and iv_login found but rl_login absent, the third check breaks and
    // the message names rl_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
