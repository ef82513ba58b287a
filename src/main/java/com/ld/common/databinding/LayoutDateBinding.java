/*
 * Binds the date layout, a LinearLayout holding day, month and year pickers, to typed fields. The
 * inflate overloads inflate the layout and hand it to bind, which resolves the three pickers in
 * day, month, year order and builds the binding only when all three are found.
 */
package com.ld.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.R;
import com.ld.common.widget.datepicker.date.DayPicker;
import com.ld.common.widget.datepicker.date.MonthPicker;
import com.ld.common.widget.datepicker.date.YearPicker;

public final class LayoutDateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DayPicker dayPicker;

  @NonNull
  public final MonthPicker monthPicker;

  @NonNull
  public final YearPicker yearPicker;

  public LayoutDateBinding(@NonNull LinearLayout rootView, @NonNull DayPicker dayPicker,
      @NonNull MonthPicker monthPicker, @NonNull YearPicker yearPicker) {
    this.rootView = rootView;
    this.dayPicker = dayPicker;
    this.monthPicker = monthPicker;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is created detached and its layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_date, parent, false);
    // When attachToParent is true, parent must not be null; the view is added with addView after
    // inflation instead of by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If more than one picker is absent, only the first in lookup order is named: with dayPicker
    // missing, the break happens before monthPicker and yearPicker are looked up.
    missingId: {
      id = R.id.dayPicker_layout_date;
      DayPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.monthPicker_layout_date;
      MonthPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.yearPicker_layout_date;
      YearPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      return new LayoutDateBinding((LinearLayout) rootView, dayPicker, monthPicker, yearPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
