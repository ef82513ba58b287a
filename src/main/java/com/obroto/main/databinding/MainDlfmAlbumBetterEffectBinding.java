/*
 * Wraps main_dlfm_album_better_effect, a FrameLayout root with nine required descendants: three
 * AppCompatImageViews, three RTextViews and three TextViews. inflate builds the tree and passes it
 * to bind, which looks each id up in a fixed order and constructs the binding only after all nine
 * are found. The first id that is absent ends the lookups and is named in a NullPointerException,
 * so later ids are never tried. The fields are final and set once in the constructor.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainDlfmAlbumBetterEffectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView centerAddImage;

  @NonNull
  public final AppCompatImageView example1Image;

  @NonNull
  public final AppCompatImageView example2Image;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final RTextView btnClipText;

  @NonNull
  public final RTextView btnOkText;

  @NonNull
  public final RTextView exampleText;

  @NonNull
  public final TextView tipsContentText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the ten references as given; bind supplies them in the same order as its lookups.
   */
  public MainDlfmAlbumBetterEffectBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView centerAddImage, @NonNull AppCompatImageView example1Image,
      @NonNull AppCompatImageView example2Image, @NonNull TextView mainText,
      @NonNull RTextView btnClipText, @NonNull RTextView btnOkText,
      @NonNull RTextView exampleText, @NonNull TextView tipsContentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.centerAddImage = centerAddImage;
    this.example1Image = example1Image;
    this.example2Image = example2Image;
    this.mainText = mainText;
    this.btnClipText = btnClipText;
    this.btnOkText = btnOkText;
    this.exampleText = exampleText;
    this.tipsContentText = tipsContentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmAlbumBetterEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmAlbumBetterEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but is told not to attach; attaching is done by
    // addView only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.main_dlfm_album_better_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmAlbumBetterEffectBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // Lookup order matters for error reporting: if iv_example2 and tv_title are both missing,
      // the message names iv_example2, since the block is left at the first null.
      id = R.id.iv_center_add;
      AppCompatImageView centerAddImage = ViewBindings.findChildViewById(rootView, id);
      if (centerAddImage == null) {
        break missingId;
      }

      id = R.id.iv_example1;
      AppCompatImageView example1Image = ViewBindings.findChildViewById(rootView, id);
      if (example1Image == null) {
        break missingId;
      }

      id = R.id.iv_example2;
      AppCompatImageView example2Image = ViewBindings.findChildViewById(rootView, id);
      if (example2Image == null) {
        break missingId;
      }

      id = R.id.main_textview;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.tv_btn_clip;
      RTextView btnClipText = ViewBindings.findChildViewById(rootView, id);
      if (btnClipText == null) {
        break missingId;
      }

      id = R.id.tv_btn_ok;
      RTextView btnOkText = ViewBindings.findChildViewById(rootView, id);
      if (btnOkText == null) {
        break missingId;
      }

      id = R.id.tv_example;
      RTextView exampleText = ViewBindings.findChildViewById(rootView, id);
      if (exampleText == null) {
        break missingId;
      }

      id = R.id.tv_tips_content;
      TextView tipsContentText = ViewBindings.findChildViewById(rootView, id);
      if (tipsContentText == null) {
        break missingId;
      }

      // tv_title is the last id checked, so reaching the constructor means all nine lookups
      // returned views.
      id = R.id.tv_title;
      // A view under this id whose class is not a TextView raises ClassCastException here, not the
      // missing-id error.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; another root type throws ClassCastException.
      return new MainDlfmAlbumBetterEffectBinding((FrameLayout) rootView, centerAddImage,
          example1Image, example2Image, mainText, btnClipText, btnOkText, exampleText,
          tipsContentText, titleText);
    }
    // Reached only through a break, with id set to the lookup that failed; getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
