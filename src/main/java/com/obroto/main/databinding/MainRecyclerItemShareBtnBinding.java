/*
 * Binds a share button item whose LinearLayout root holds an icon, a label and a download count
 * text. bind resolves the three by id, in order, and returns them in a holder whose getRoot gives
 * the LinearLayout. A missing id ends in a NullPointerException that names it.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainRecyclerItemShareBtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBtnIcon;

  /**
   * Filled from the iv_btn_text id, not from an id matching this field's name.
   */
  @NonNull
  public final RTextView btnText;

  @NonNull
  public final RTextView tvDownloadNum;

  public MainRecyclerItemShareBtnBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBtnIcon, @NonNull RTextView btnText,
      @NonNull RTextView tvDownloadNum) {
    this.rootView = rootView;
    this.ivBtnIcon = ivBtnIcon;
    this.btnText = btnText;
    this.tvDownloadNum = tvDownloadNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemShareBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemShareBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here and is attached separately below; it must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.main_recycler_item_share_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemShareBtnBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run icon, label, then count, and the first absent one is the id named in the
    // exception.
    missingId: {
      id = R.id.iv_btn_icon;
      AppCompatImageView ivBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnIcon == null) {
        break missingId;
      }

      id = R.id.iv_btn_text;
      RTextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.tv_download_num;
      RTextView tvDownloadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MainRecyclerItemShareBtnBinding((LinearLayout) rootView, ivBtnIcon, btnText,
          tvDownloadNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
