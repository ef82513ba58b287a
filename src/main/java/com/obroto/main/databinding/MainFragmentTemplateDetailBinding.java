/*
 * Binds main_fragment_template_detail, with a LinearLayout root, to a watch-ad frame, two
 * RTextViews and a ViewPager2. The inflate overloads build the view tree and hand it to bind,
 * which can also take a root inflated elsewhere. Bind finds each of the four children beneath the
 * root in a fixed order and either builds the binding or throws a NullPointerException naming the
 * first ID not found.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class MainFragmentTemplateDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RFrameLayout flWatchAdCreate;

  @NonNull
  public final RTextView tvConsumeCount;

  @NonNull
  public final RTextView tvToCreate;

  @NonNull
  public final ViewPager2 vp2TempDetail;

  /**
   * Assigns its arguments directly with no null checks; bind is the path that verifies each one
   * first.
   */
  public MainFragmentTemplateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RFrameLayout flWatchAdCreate, @NonNull RTextView tvConsumeCount,
      @NonNull RTextView tvToCreate, @NonNull ViewPager2 vp2TempDetail) {
    this.rootView = rootView;
    this.flWatchAdCreate = flWatchAdCreate;
    this.tvConsumeCount = tvConsumeCount;
    this.tvToCreate = tvToCreate;
    this.vp2TempDetail = vp2TempDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentTemplateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params at inflation, so layout_ attributes on
    // the root element take effect only once it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentTemplateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_fragment_template_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a true flag with a null parent throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentTemplateDetailBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_watch_ad_create;
      RFrameLayout flWatchAdCreate = ViewBindings.findChildViewById(rootView, id);
      if (flWatchAdCreate == null) {
        break missingId;
      }

      id = R.id.tv_consume_count;
      RTextView tvConsumeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumeCount == null) {
        break missingId;
      }

      id = R.id.tv_to_create;
      RTextView tvToCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvToCreate == null) {
        break missingId;
      }

      id = R.id.vp2_temp_detail;
      ViewPager2 vp2TempDetail = ViewBindings.findChildViewById(rootView, id);
      if (vp2TempDetail == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the LinearLayout cast then decides whether the
      // root type matches, throwing ClassCastException if not.
      return new MainFragmentTemplateDetailBinding((LinearLayout) rootView, flWatchAdCreate,
          tvConsumeCount, tvToCreate, vp2TempDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
