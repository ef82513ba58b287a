/*
 * Binds the main_dlfm_select_race layout: a FrameLayout root holding the RecyclerView rv_races,
 * the RTextView tv_confirm and the TextView tv_title. inflate creates the view tree and bind
 * resolves the three children, either returning a fully populated binding or throwing a
 * NullPointerException for the first child it cannot find.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainDlfmSelectRaceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvRaces;

  @NonNull
  public final RTextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  public MainDlfmSelectRaceBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvRaces, @NonNull RTextView tvConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvRaces = rvRaces;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDlfmSelectRaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDlfmSelectRaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps layout params from parent while letting
    // the caller decide on attachment; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.main_dlfm_select_race, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDlfmSelectRaceBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order rv_races, tv_confirm, tv_title. If both tv_confirm and
    // tv_title are missing, only tv_confirm is reported, because the block exits at the first
    // null.
    missingId: {
      id = R.id.rv_races;
      RecyclerView rvRaces = ViewBindings.findChildViewById(rootView, id);
      if (rvRaces == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      RTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new MainDlfmSelectRaceBinding((FrameLayout) rootView, rvRaces, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
