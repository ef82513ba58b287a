package com.ld.smile.result;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Starts an activity or an intent sender and hands its result to a callback instead of to
 * onActivityResult.
 */
public interface ListenActivityResultRequest {

    void startActivity(Intent intent, int requestCode, OnActivityResultCallBack callBack);

    void startIntentSender(IntentSender intent, int requestCode, @Nullable Intent fillInIntent, int flagsMask,
                           int flagsValues, int extraFlags, @Nullable Bundle options,
                           OnActivityResultCallBack callBack) throws IntentSender.SendIntentException;

    interface OnActivityResultCallBack {
        void onActivityResult(int resultCode, Intent data);
    }
}
