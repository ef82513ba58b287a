/*
 * Binds the main_fragment_twenty_pic layout: a ConstraintLayout root with the RLinearLayout
 * ll_title, the RecyclerView rv_upload_pic and two RTextViews, tv_title and tv_upload. inflate
 * creates the views and bind resolves the four children by ID. bind returns a binding only when
 * all four are found, otherwise throwing a NullPointerException for the first missing one.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obroto.main.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class MainFragmentTwentyPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RLinearLayout llTitle;

  @NonNull
  public final RecyclerView rvUploadPic;

  @NonNull
  public final RTextView tvTitle;

  @NonNull
  public final RTextView tvUpload;

  public MainFragmentTwentyPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RLinearLayout llTitle, @NonNull RecyclerView rvUploadPic,
      @NonNull RTextView tvTitle, @NonNull RTextView tvUpload) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.rvUploadPic = rvUploadPic;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentTwentyPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentTwentyPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent can shape its layout params; addView below then
    // attaches it, and that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_fragment_twenty_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentTwentyPicBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and each null breaks out with id still set to the failed ID. For
    // example, a missing rv_upload_pic ends the checks before tv_title and tv_upload and is the
    // only ID reported.
    missingId: {
      id = R.id.ll_title;
      RLinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_upload_pic;
      RecyclerView rvUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (rvUploadPic == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      RTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new MainFragmentTwentyPicBinding((ConstraintLayout) rootView, llTitle, rvUploadPic,
          tvTitle, tvUpload);
    }
    // Only failed lookups reach here; the resource name of id makes the exception identify which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
