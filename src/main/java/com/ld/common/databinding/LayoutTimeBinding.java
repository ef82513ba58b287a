/*
 * Binds the time layout, a LinearLayout with an hour picker and a minute picker, to typed fields.
 * Both inflate overloads inflate the layout detached and pass it to bind, which requires both
 * pickers and otherwise throws a NullPointerException naming the missing id.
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
import com.ld.common.widget.datepicker.time.HourPicker;
import com.ld.common.widget.datepicker.time.MinutePicker;

public final class LayoutTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HourPicker hourPicker;

  @NonNull
  public final MinutePicker minutePicker;

  public LayoutTimeBinding(@NonNull LinearLayout rootView, @NonNull HourPicker hourPicker,
      @NonNull MinutePicker minutePicker) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_time, parent, false);
    // Needs a non-null parent when true; the inflater itself was told not to attach, so bind
    // always receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Hour is looked up before minute, so if both are absent only hourPicker_layout_time appears
    // in the message.
    missingId: {
      id = R.id.hourPicker_layout_time;
      HourPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutePicker_layout_time;
      MinutePicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails with ClassCastException
      // here.
      return new LayoutTimeBinding((LinearLayout) rootView, hourPicker, minutePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
