/*
 * Binds the main_dlfm_share layout to its views. inflate builds the layout and can add it to a
 * parent. bind then finds the close image and the four share text views by id under the root and
 * wraps them, together with the root LinearLayout, in one holder. bind checks the ids in order and
 * stops at the first one it cannot find.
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

/**
 * Holds the close button and the four share entries of main_dlfm_share; each entry's tag names its
 * platform.
 */
public final class MainDlfmShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvShareFirst;

  @NonNull
  public final TextView tvShareSecond;

  @NonNull
  public final TextView tvShareThird;

  @NonNull
  public final TextView tvShareFourth;

  public MainDlfmShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView tvShareFirst, @NonNull TextView tvShareSecond,
      @NonNull TextView tvShareThird, @NonNull TextView tvShareFourth) {
    this.rootView = rootView;
    this.close = close;
    this.tvShareFirst = tvShareFirst;
    this.tvShareSecond = tvShareSecond;
    this.tvShareThird = tvShareThird;
    this.tvShareFourth = tvShareFourth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added here only when asked, so the
    // binding's root is always the layout's own view and never the parent; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.main_dlfm_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmShareBinding bind(@NonNull View rootView) {
    // This keeps the last id tried, so after a break it names the view that was missing.
    int id;
    // Any missing view breaks out of this labelled block to the throw below; only when all five
    // are found does the block return.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_share_first;
      TextView tvShareFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFirst == null) {
        break missingId;
      }

      id = R.id.tv_share_second;
      TextView tvShareSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvShareSecond == null) {
        break missingId;
      }

      id = R.id.tv_share_third;
      TextView tvShareThird = ViewBindings.findChildViewById(rootView, id);
      if (tvShareThird == null) {
        break missingId;
      }

      id = R.id.tv_share_fourth;
      TextView tvShareFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFourth == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MainDlfmShareBinding((LinearLayout) rootView, close, tvShareFirst, tvShareSecond,
          tvShareThird, tvShareFourth);
    }
    // The message carries the full resource name from getResourceName; for example, a missing
    // third entry reports the tv_share_third id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
