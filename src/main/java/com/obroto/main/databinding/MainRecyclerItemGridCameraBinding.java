/*
 * Holds the views of the camera cell in a grid. The root is a SquareRelativeLayout holding one
 * MediumBoldTextView, and bind checks only that one child. With a single lookup, bind tests and
 * throws in place instead of using a labeled block.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.widget.MediumBoldTextView;
import com.luck.picture.lib.widget.SquareRelativeLayout;
import com.obroto.main.R;

public final class MainRecyclerItemGridCameraBinding implements ViewBinding {
  @NonNull
  public final SquareRelativeLayout root;

  @NonNull
  public final MediumBoldTextView cameraText;

  public MainRecyclerItemGridCameraBinding(@NonNull SquareRelativeLayout root,
      @NonNull MediumBoldTextView cameraText) {
    this.root = root;
    this.cameraText = cameraText;
  }

  @Override
  @NonNull
  public SquareRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainRecyclerItemGridCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemGridCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; the view is added below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_recycler_item_grid_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemGridCameraBinding bind(@NonNull View rootView) {
    // id is kept in a variable so that the error message can name the resource that was looked
    // for.
    int id = R.id.tvCamera;
    MediumBoldTextView cameraText = ViewBindings.findChildViewById(rootView, id);
    if (cameraText == null) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a SquareRelativeLayout, otherwise the cast throws a ClassCastException.
    return new MainRecyclerItemGridCameraBinding((SquareRelativeLayout) rootView, cameraText);
  }
}
