/*
 * Wraps an inflated hot-child-big item layout, a FrameLayout root holding two image views, in an
 * object that exposes those views as final fields. Both inflate overloads produce the root view
 * and pass it to bind. bind looks up each child id in turn and either builds the binding or throws
 * a NullPointerException naming the first id whose lookup came back null.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.ld.common.widget.RoundImageView;
import com.obroto.main.R;

import g4.b_2;
import g4.c_2;

public final class MainRecyclerItemHotChildBigBinding implements b_2 {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivIdentity;

    @NonNull
    public final RoundImageView ivTrunk;

    public MainRecyclerItemHotChildBigBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivIdentity, @NonNull RoundImageView ivTrunk) {
        this.rootView = rootView;
        this.ivIdentity = ivIdentity;
        this.ivTrunk = ivTrunk;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainRecyclerItemHotChildBigBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainRecyclerItemHotChildBigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. A parent, when given, still shapes the root's layout
        // params, and attaching happens below only on request, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.main_recycler_item_hot_child_big, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainRecyclerItemHotChildBigBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so on break it holds the id that failed: if
        // iv_identity resolves but iv_trunk gives null, the message names iv_trunk.
        missingId: {
            id = R.id.iv_identity;
            AppCompatImageView ivIdentity = (AppCompatImageView) c_2.a(rootView, id);
            if (ivIdentity == null) {
                break missingId;
            }

            id = R.id.iv_trunk;
            RoundImageView ivTrunk = (RoundImageView) c_2.a(rootView, id);
            if (ivTrunk == null) {
                break missingId;
            }

            return new MainRecyclerItemHotChildBigBinding((FrameLayout) rootView, ivIdentity,
                    ivTrunk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
