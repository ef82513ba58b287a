/*
 * Holds the views of the select-race item: an RFrameLayout root, a round avatar image and a check
 * image. Both inflate overloads funnel into bind, which tries iv_avatar then iv_check. It either
 * returns a binding holding all three views or throws naming the missing id.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ld.common.widget.RoundImageView;
import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;

import g4.b_2;
import g4.c_2;

public final class MainRecyclerItemSelectRaceBinding implements b_2 {

    @NonNull
    public final RFrameLayout rootView;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivCheck;

    public MainRecyclerItemSelectRaceBinding(@NonNull RFrameLayout rootView,
            @NonNull RoundImageView ivAvatar, @NonNull AppCompatImageView ivCheck) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivCheck = ivCheck;
    }

    @Override
    @NonNull
    public RFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainRecyclerItemSelectRaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainRecyclerItemSelectRaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the layout itself. When attachToParent is true the root is
        // added with parent.addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.main_recycler_item_select_race, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainRecyclerItemSelectRaceBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so the resource name built after the labelled block is
        // always that of the lookup that broke out.
        missingId: {
            id = R.id.iv_avatar;
            RoundImageView ivAvatar = (RoundImageView) c_2.a(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_check;
            AppCompatImageView ivCheck = (AppCompatImageView) c_2.a(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            return new MainRecyclerItemSelectRaceBinding((RFrameLayout) rootView, ivAvatar,
                    ivCheck);
        }
        // getResourceName turns the int id into its full resource name for the message. For an id
        // with no resource it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
