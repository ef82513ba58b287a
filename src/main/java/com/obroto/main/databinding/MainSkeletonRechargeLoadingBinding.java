/*
 * Wraps the recharge skeleton loading layout, whose children are not referenced by id, so the
 * binding holds only its RLinearLayout root. It implements ViewBinding rather than b_2, and bind
 * does no id lookups.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obroto.main.R;
import com.ruffian.library.widget.RLinearLayout;

import androidx.viewbinding.ViewBinding;

public final class MainSkeletonRechargeLoadingBinding implements ViewBinding {

    @NonNull
    public final RLinearLayout rootView;

    public MainSkeletonRechargeLoadingBinding(@NonNull RLinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainSkeletonRechargeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainSkeletonRechargeLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_skeleton_recharge_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainSkeletonRechargeLoadingBinding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException with message "rootView"
        // rather than producing a binding with a null root. A non-null root of another type still
        // fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MainSkeletonRechargeLoadingBinding((RLinearLayout) rootView);
    }
}
