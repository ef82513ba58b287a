/*
 * Binds the select-avatar item layout, an RFrameLayout root with a VIP tag frame and a round
 * avatar image, to typed fields. inflate creates the root and defers to bind. bind looks up both
 * children by id and throws a NullPointerException naming the first one that returns null.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ld.common.widget.RoundImageView;
import com.obroto.main.R;
import com.ruffian.library.widget.RFrameLayout;

import g4.b_2;
import g4.c_2;

public final class MainRecyclerItemSelectAvatarBinding implements b_2 {

    @NonNull
    public final RFrameLayout rootView;

    @NonNull
    public final RoundImageView ivAvatar;

    @NonNull
    public final RFrameLayout flVipTag;

    /**
     * Parameters come in the order flVipTag then ivAvatar, unlike the field declarations, so
     * callers must pass the tag frame second and the avatar third.
     */
    public MainRecyclerItemSelectAvatarBinding(@NonNull RFrameLayout rootView,
            @NonNull RFrameLayout flVipTag, @NonNull RoundImageView ivAvatar) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.flVipTag = flVipTag;
    }

    @Override
    @NonNull
    public RFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainRecyclerItemSelectAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainRecyclerItemSelectAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_recycler_item_select_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainRecyclerItemSelectAvatarBinding bind(@NonNull View rootView) {
        int id;
        // fl_vip_tag is checked before iv_avatar. When both are absent only fl_vip_tag appears in
        // the exception, since the break leaves id at the first failure.
        missingId: {
            id = R.id.fl_vip_tag;
            RFrameLayout flVipTag = (RFrameLayout) c_2.a(rootView, id);
            if (flVipTag == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RoundImageView ivAvatar = (RoundImageView) c_2.a(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the supplied root is not an RFrameLayout.
            return new MainRecyclerItemSelectAvatarBinding((RFrameLayout) rootView, flVipTag,
                    ivAvatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
