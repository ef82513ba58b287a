/*
 * Wraps main_album_title_bar, a FrameLayout root with two ImageViews, a LinearLayout, a TextView
 * and a MarqueeTextView as required descendants. bind looks each id up in turn and builds the
 * binding only after all five are found; inflate creates the tree first and then calls bind. A
 * missing id stops the checks at that point and throws a NullPointerException naming it, so the
 * order below decides which id is reported.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.MarqueeTextView;
import com.obroto.main.R;

public final class MainAlbumTitleBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView albumRightImage;

  @NonNull
  public final ImageView leftBackImage;

  @NonNull
  public final LinearLayout albumBackgroundLayout;

  @NonNull
  public final TextView arrowText;

  @NonNull
  public final MarqueeTextView titleText;

  /**
   * The constructor stores references as given, with no lookups or checks of its own.
   */
  public MainAlbumTitleBarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView albumRightImage, @NonNull ImageView leftBackImage,
      @NonNull LinearLayout albumBackgroundLayout, @NonNull TextView arrowText,
      @NonNull MarqueeTextView titleText) {
    this.rootView = rootView;
    this.albumRightImage = albumRightImage;
    this.leftBackImage = leftBackImage;
    this.albumBackgroundLayout = albumBackgroundLayout;
    this.arrowText = arrowText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainAlbumTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainAlbumTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only when attachToParent is true;
    // that branch calls addView on parent directly, so it needs one.
    View root = inflater.inflate(R.layout.main_album_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainAlbumTitleBarBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up; it is reported if that view is missing.
    int id;
    missingId: {
      // iv_album_right is checked first, so if it and tv_title are both missing the message names
      // iv_album_right.
      id = R.id.iv_album_right;
      ImageView albumRightImage = ViewBindings.findChildViewById(rootView, id);
      if (albumRightImage == null) {
        break missingId;
      }

      id = R.id.iv_left_back;
      ImageView leftBackImage = ViewBindings.findChildViewById(rootView, id);
      if (leftBackImage == null) {
        break missingId;
      }

      id = R.id.ll_album_bg;
      LinearLayout albumBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView arrowText = ViewBindings.findChildViewById(rootView, id);
      if (arrowText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The type of tv_title is taken from the call site; a view of a different class under this
      // id throws ClassCastException instead of the missing-id error.
      MarqueeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MainAlbumTitleBarBinding((FrameLayout) rootView, albumRightImage, leftBackImage,
          albumBackgroundLayout, arrowText, titleText);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
