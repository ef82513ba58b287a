/*
 * Binds the language list item: a FrameLayout root with a check image, a name label and a line
 * view. Inflate builds the tree and bind finds the three children by id. The constructor runs only
 * when all of them are present; otherwise bind throws a NullPointerException naming the first
 * missing id.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;

public final class MainRecyclerItemLanguageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivLanguageCheck;

  @NonNull
  public final TextView tvLanguageName;

  @NonNull
  public final View viewLanguageLine;

  public MainRecyclerItemLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLanguageCheck, @NonNull TextView tvLanguageName,
      @NonNull View viewLanguageLine) {
    this.rootView = rootView;
    this.ivLanguageCheck = ivLanguageCheck;
    this.tvLanguageName = tvLanguageName;
    this.viewLanguageLine = viewLanguageLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is detached after inflation because attachToRoot is false; addView below attaches
    // it, and needs a non-null parent if the flag is true.
    View root = inflater.inflate(R.layout.main_recycler_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run check image, then name, then line, and stop at the first null. If only
    // view_language_line is missing, id holds R.id.view_language_line when the break runs and the
    // message names it.
    missingId: {
      id = R.id.iv_language_check;
      ImageView ivLanguageCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageCheck == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = R.id.view_language_line;
      View viewLanguageLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguageLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new MainRecyclerItemLanguageBinding((FrameLayout) rootView, ivLanguageCheck,
          tvLanguageName, viewLanguageLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
