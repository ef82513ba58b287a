/*
 * Binds the upload-picture item, whose RFrameLayout root contains an error frame, an
 * upload-progress frame, add and delete icons, the picture and a ProgressView. inflate creates the
 * root and hands it to bind, which resolves six child ids in a fixed order. The binding is built
 * only when every lookup is non-null. The fields are final and set once in the constructor, so
 * later changes to the view tree do not update them.
 */
package com.obroto.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obroto.main.R;
import com.obroto.main.widget.ProgressView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;

import g4.b_2;
import g4.c_2;

public final class MainRecyclerItemUploadPicBinding implements b_2 {

    @NonNull
    public final RFrameLayout rootView;

    @NonNull
    public final RFrameLayout flError;

    @NonNull
    public final RFrameLayout flUploadProgress;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final RImageView ivPicture;

    @NonNull
    public final ProgressView uploadProgress;

    /**
     * Arguments follow the same order as the lookups in bind: error frame, progress frame, add
     * icon, delete icon, picture, progress view.
     */
    public MainRecyclerItemUploadPicBinding(@NonNull RFrameLayout rootView,
            @NonNull RFrameLayout flError, @NonNull RFrameLayout flUploadProgress,
            @NonNull ImageView ivAdd, @NonNull ImageView ivDelete, @NonNull RImageView ivPicture,
            @NonNull ProgressView uploadProgress) {
        this.rootView = rootView;
        this.flError = flError;
        this.flUploadProgress = flUploadProgress;
        this.ivAdd = ivAdd;
        this.ivDelete = ivDelete;
        this.ivPicture = ivPicture;
        this.uploadProgress = uploadProgress;
    }

    @Override
    @NonNull
    public RFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainRecyclerItemUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainRecyclerItemUploadPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and attaching is done below only on request. Passing
        // attachToParent true with a null parent ends in a NullPointerException from
        // parent.addView.
        View root = inflater.inflate(R.layout.main_recycler_item_upload_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainRecyclerItemUploadPicBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run fl_error, fl_upload_progress, iv_add, iv_delete, iv_picture,
        // upload_progress. The first null stops the chain, so if iv_add and iv_picture are both
        // missing the message names only iv_add.
        missingId: {
            id = R.id.fl_error;
            RFrameLayout flError = (RFrameLayout) c_2.a(rootView, id);
            if (flError == null) {
                break missingId;
            }

            id = R.id.fl_upload_progress;
            RFrameLayout flUploadProgress = (RFrameLayout) c_2.a(rootView, id);
            if (flUploadProgress == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = (ImageView) c_2.a(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = (ImageView) c_2.a(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_picture;
            RImageView ivPicture = (RImageView) c_2.a(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.upload_progress;
            ProgressView uploadProgress = (ProgressView) c_2.a(rootView, id);
            if (uploadProgress == null) {
                break missingId;
            }

            return new MainRecyclerItemUploadPicBinding((RFrameLayout) rootView, flError,
                    flUploadProgress, ivAdd, ivDelete, ivPicture, uploadProgress);
        }
        // This is reached only through a break, so id is always one of the six ids above and never
        // left unassigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
