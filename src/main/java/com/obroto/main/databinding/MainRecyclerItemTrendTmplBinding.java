/*
 * Binds the trend template item layout, whose FrameLayout root contains a CardView, an
 * RConstraintLayout, a RoundImageView, a TextView and two AppCompatImageViews. bind looks up those
 * six children in a fixed order and constructs the binding only after all are found. The inflate
 * overloads inflate the layout, optionally attach it to a parent, and pass the root to bind. The
 * fields are public and final, so holders read the views directly without further lookups.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.widget.RoundImageView;
import com.obroto.main.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class MainRecyclerItemTrendTmplBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RConstraintLayout contentLayout;

  @NonNull
  public final RoundImageView picImage;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final AppCompatImageView hotTagImage;

  @NonNull
  public final AppCompatImageView newTagImage;

  /**
   * The constructor does no lookups or checks of its own, so callers passing views directly must
   * supply non-null views matching the layout, as bind does.
   */
  public MainRecyclerItemTrendTmplBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull RConstraintLayout contentLayout,
      @NonNull RoundImageView picImage, @NonNull TextView bottomText,
      @NonNull AppCompatImageView hotTagImage, @NonNull AppCompatImageView newTagImage) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.picImage = picImage;
    this.bottomText = bottomText;
    this.hotTagImage = hotTagImage;
    this.newTagImage = newTagImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemTrendTmplBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemTrendTmplBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies the inflated root's layout params, since attachToRoot is false.
    View root = inflater.inflate(R.layout.main_recycler_item_trend_tmpl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemTrendTmplBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    // Lookups run in declaration order, so the first absent id decides the message. If both
    // tv_bottom and tv_new_tag were missing, the check for bottomText breaks first and the error
    // names tv_bottom.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cl_item;
      RConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundImageView picImage = ViewBindings.findChildViewById(rootView, id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.tv_hot_tag;
      AppCompatImageView hotTagImage = ViewBindings.findChildViewById(rootView, id);
      if (hotTagImage == null) {
        break missingId;
      }

      id = R.id.tv_new_tag;
      AppCompatImageView newTagImage = ViewBindings.findChildViewById(rootView, id);
      if (newTagImage == null) {
        break missingId;
      }

      // Reaching this line means all six lookups returned views. The root is cast to FrameLayout,
      // which assumes that is the layout's top element.
      return new MainRecyclerItemTrendTmplBinding((FrameLayout) rootView, cardView, contentLayout,
          picImage, bottomText, hotTagImage, newTagImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
