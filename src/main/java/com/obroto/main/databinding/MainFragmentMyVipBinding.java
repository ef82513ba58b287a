/*
 * Binds the main_fragment_my_vip layout, whose root is a LinearLayout. bind finds the back,
 * expireTime, subscription and title children by ID, and the constructor stores them with the
 * root. The inflate overloads create the layout and delegate to bind.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainFragmentMyVipBinding implements ViewBinding {
  /**
   * LinearLayout rather than FrameLayout; bind's cast and getRoot's return type both depend on
   * this.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView expireTime;

  @NonNull
  public final TextView subscription;

  @NonNull
  public final TextView title;

  public MainFragmentMyVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView expireTime, @NonNull TextView subscription, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.expireTime = expireTime;
    this.subscription = subscription;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentMyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentMyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_my_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentMyVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Other bindings here also look up iv_back. The search covers only this root's descendants,
      // so only the view inside this layout is matched.
      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Each ID is assigned before its lookup, so a null result leaves id naming that view.
      // Example: a missing tv_expire_time yields a message with that resource name and skips the
      // last two lookups.
      id = R.id.tv_expire_time;
      TextView expireTime = ViewBindings.findChildViewById(rootView, id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.tv_subscription;
      TextView subscription = ViewBindings.findChildViewById(rootView, id);
      if (subscription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MainFragmentMyVipBinding((LinearLayout) rootView, back, expireTime, subscription,
          title);
    }
    // Runs only after a break; getResourceName turns the int ID into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
