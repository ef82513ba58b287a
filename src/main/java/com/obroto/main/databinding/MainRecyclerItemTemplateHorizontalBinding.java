/*
 * Binds a horizontal template item. bind resolves an image, a nested-scroll host, a RecyclerView
 * and three text views by id, and stores them with the LinearLayout root. Both inflate overloads
 * end in bind, which fails with a NullPointerException naming the first absent id. The host and
 * the RecyclerView are each looked up separately from the root.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.common.widget.NestedScrollableHost2;
import com.ld.common.widget.RoundImageView;
import com.obroto.main.R;

public final class MainRecyclerItemTemplateHorizontalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivTemplate;

  /**
   * Found by its own id from the root, independently of rvInsContents.
   */
  @NonNull
  public final NestedScrollableHost2 nestInsContents;

  @NonNull
  public final RecyclerView rvInsContents;

  @NonNull
  public final TextView tvHotName;

  @NonNull
  public final TextView tvPoiDesc;

  @NonNull
  public final TextView tvPoiName;

  public MainRecyclerItemTemplateHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivTemplate, @NonNull NestedScrollableHost2 nestInsContents,
      @NonNull RecyclerView rvInsContents, @NonNull TextView tvHotName,
      @NonNull TextView tvPoiDesc, @NonNull TextView tvPoiName) {
    this.rootView = rootView;
    this.ivTemplate = ivTemplate;
    this.nestInsContents = nestInsContents;
    this.rvInsContents = rvInsContents;
    this.tvHotName = tvHotName;
    this.tvPoiDesc = tvPoiDesc;
    this.tvPoiName = tvPoiName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainRecyclerItemTemplateHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainRecyclerItemTemplateHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params, and the addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_recycler_item_template_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainRecyclerItemTemplateHorizontalBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run image, host, list, then the three texts, and on a break id holds the first
    // absent one. For example, with tv_poi_desc missing after the first four succeed, the message
    // names tv_poi_desc.
    missingId: {
      id = R.id.iv_template;
      RoundImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.nest_ins_contents;
      NestedScrollableHost2 nestInsContents = ViewBindings.findChildViewById(rootView, id);
      if (nestInsContents == null) {
        break missingId;
      }

      id = R.id.rv_ins_contents;
      RecyclerView rvInsContents = ViewBindings.findChildViewById(rootView, id);
      if (rvInsContents == null) {
        break missingId;
      }

      id = R.id.tv_hot_name;
      TextView tvHotName = ViewBindings.findChildViewById(rootView, id);
      if (tvHotName == null) {
        break missingId;
      }

      id = R.id.tv_poi_desc;
      TextView tvPoiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiDesc == null) {
        break missingId;
      }

      id = R.id.tv_poi_name;
      TextView tvPoiName = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MainRecyclerItemTemplateHorizontalBinding((LinearLayout) rootView, ivTemplate,
          nestInsContents, rvInsContents, tvHotName, tvPoiDesc, tvPoiName);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
