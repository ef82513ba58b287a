/*
 * Binds the main_recycler_empty_my_gen layout, a LinearLayout root with one required child, the
 * tv_go_to_gen RTextView. inflate builds the tree and bind finds that child, throwing a
 * NullPointerException naming tv_go_to_gen if it is absent.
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

import com.obroto.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainRecyclerEmptyMyGenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RTextView tvGoToGen;

  public MainRecyclerEmptyMyGenBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView tvGoToGen) {
    this.rootView = rootView;
    this.tvGoToGen = tvGoToGen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerEmptyMyGenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerEmptyMyGenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. Attaching is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.main_recycler_empty_my_gen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerEmptyMyGenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_go_to_gen;
      RTextView tvGoToGen = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToGen == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after the child is found, so a missing child is reported
      // first.
      return new MainRecyclerEmptyMyGenBinding((LinearLayout) rootView, tvGoToGen);
    }
    // With a single lookup, this path is reached only when tv_go_to_gen is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
