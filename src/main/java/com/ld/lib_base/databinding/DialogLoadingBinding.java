/*
 * Binds the loading dialog layout to typed fields: both inflate overloads build the view tree from
 * R.layout.dialog_loading and pass it to bind, which finds the progress image and two text views
 * by ID. bind wraps them with the root in one holder, whose views are then read through the final
 * fields and getRoot.
 */
package com.ld.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ld.lib_base.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final AppCompatImageView ivProgress;
    @NonNull
    public final TextView tvLevel2;
    @NonNull
    public final TextView tvLoadingName;

    public DialogLoadingBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivProgress, @NonNull TextView tvLevel2, @NonNull TextView tvLoadingName) {
        this.rootView = rootView;
        this.ivProgress = ivProgress;
        this.tvLevel2 = tvLevel2;
        this.tvLoadingName = tvLoadingName;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no container layout params and is not attached anywhere.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent lets the inflater size the root for it, while attaching is left to the
        // addView below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it holds the first missing ID: if
        // iv_progress is found but tv_level_2 is not, the message names tv_level_2 and
        // tv_loading_name is never searched.
        int id = R.id.iv_progress;
        AppCompatImageView ivProgress = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivProgress != null) {
            id = R.id.tv_level_2;
            TextView tvLevel2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLevel2 != null) {
                id = R.id.tv_loading_name;
                TextView tvLoadingName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvLoadingName != null) {
                    // The root is cast rather than looked up, so it must itself be a CardView.
                    return new DialogLoadingBinding((CardView) rootView, ivProgress, tvLevel2, tvLoadingName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
