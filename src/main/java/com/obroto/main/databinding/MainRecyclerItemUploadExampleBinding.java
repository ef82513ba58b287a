/*
 * Binds the upload-example item, a LinearLayout root with an RImageView and a TextView, so an
 * adapter can reach both children through final fields. inflate builds the root from
 * main_recycler_item_upload_example and calls bind. bind resolves iv_up_example and tv_example in
 * that order and throws a NullPointerException naming whichever is missing first.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obroto.main.R;
import com.ruffian.library.widget.RImageView;

import g4.b_2;
import g4.c_2;

public final class MainRecyclerItemUploadExampleBinding implements b_2 {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RImageView ivUpExample;

    @NonNull
    public final TextView tvExample;

    public MainRecyclerItemUploadExampleBinding(@NonNull LinearLayout rootView,
            @NonNull RImageView ivUpExample, @NonNull TextView tvExample) {
        this.rootView = rootView;
        this.ivUpExample = ivUpExample;
        this.tvExample = tvExample;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainRecyclerItemUploadExampleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainRecyclerItemUploadExampleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_recycler_item_upload_example, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainRecyclerItemUploadExampleBinding bind(@NonNull View rootView) {
        int id;
        // A null from c_2.a for either id breaks out here. For example, a layout lacking
        // tv_example reaches the throw with id equal to R.id.tv_example.
        missingId: {
            id = R.id.iv_up_example;
            RImageView ivUpExample = (RImageView) c_2.a(rootView, id);
            if (ivUpExample == null) {
                break missingId;
            }

            id = R.id.tv_example;
            TextView tvExample = (TextView) c_2.a(rootView, id);
            if (tvExample == null) {
                break missingId;
            }

            // Casting to LinearLayout ties bind to layouts whose root is a LinearLayout; any other
            // root type fails with ClassCastException.
            return new MainRecyclerItemUploadExampleBinding((LinearLayout) rootView, ivUpExample,
                    tvExample);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
