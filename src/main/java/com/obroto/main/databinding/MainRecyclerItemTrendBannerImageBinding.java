/*
 * Wraps the inflated trend banner image item layout, holding its FrameLayout root and the single
 * image view found by id. Callers either use an inflate overload, which delegates to bind, or pass
 * an already inflated view straight to bind. Both paths yield an instance whose fields are fixed
 * at construction.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainRecyclerItemTrendBannerImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bannerImage;

  public MainRecyclerItemTrendBannerImageBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemTrendBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemTrendBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view.
    // Attaching happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_recycler_item_trend_banner_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemTrendBannerImageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.iv_banner_main;
      AppCompatImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout, and any other root type fails
      // here with a ClassCastException.
      return new MainRecyclerItemTrendBannerImageBinding((FrameLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
