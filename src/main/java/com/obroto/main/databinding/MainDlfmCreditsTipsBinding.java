/*
 * Wraps main_dlfm_credits_tips, a LinearLayout root with an RTextView btn_ok_got and a TextView
 * tv_tips. inflate builds the tree and calls bind, which finds both views in that order and throws
 * a NullPointerException naming the first one not found.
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
import com.ruffian.library.widget.RTextView;

public final class MainDlfmCreditsTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView btnOkGotText;

  @NonNull
  public final TextView tipsText;

  public MainDlfmCreditsTipsBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btnOkGotText, @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.btnOkGotText = btnOkGotText;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmCreditsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmCreditsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent may be null; when attachToParent is true the root
    // is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_dlfm_credits_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmCreditsTipsBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // btn_ok_got is checked first, so if both ids are missing the message names it.
      id = R.id.btn_ok_got;
      RTextView btnOkGotText = ViewBindings.findChildViewById(rootView, id);
      if (btnOkGotText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new MainDlfmCreditsTipsBinding((LinearLayout) rootView, btnOkGotText, tipsText);
    }
    // id still holds the failed lookup here; getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
