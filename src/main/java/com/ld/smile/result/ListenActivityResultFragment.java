/*
 * Lets code start an activity or intent sender for a result and receive that result through a
 * callback, without overriding onActivityResult in the host. holderFragmentFor finds, or adds, a
 * headless fragment under a fixed tag in the activity's manager or the parent fragment's child
 * manager. startActivity or startIntentSender stores the callback under its request code and
 * launches. onActivityResult then dispatches to the matching callback, drops it and removes the
 * fragment.
 */
package com.ld.smile.result;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.safedk.android.utils.Logger;

/**
 * 处理Activity Result 监听
 */
public class ListenActivityResultFragment extends Fragment implements ListenActivityResultRequest {

    public static final String HOLDER_TAG = "ListenActivityResultFragment_holder_tag";
    /**
     * Callbacks keyed by request code. A second request with the same code replaces the earlier
     * callback, so only the last one is called.
     */
    private SparseArray<OnActivityResultCallBack> mCallBackMap;

    public ListenActivityResultFragment() {
        mCallBackMap = new SparseArray<>();
    }

    private static ListenActivityResultFragment createHolderFragment(FragmentManager fragmentManager) {
        ListenActivityResultFragment holder = new ListenActivityResultFragment();
        // commitNow adds the fragment synchronously, so it is attached before the caller launches
        // a request through it.
        fragmentManager.beginTransaction().add(holder, HOLDER_TAG)
                .commitNow();
        return holder;
    }

    private static ListenActivityResultFragment findHolderFragment(FragmentManager fragmentManager) {
        // Fails fast on a destroyed manager, and on a fragment of another type holding the tag,
        // instead of attempting a cast that would throw later.
        if (fragmentManager.isDestroyed()) {
            throw new IllegalStateException("Can't access FragmentManager from onDestroy");
        }
        Fragment fragment = fragmentManager.findFragmentByTag(HOLDER_TAG);
        if (fragment != null && !(fragment instanceof ListenActivityResultFragment)) {
            throw new IllegalStateException("Unexpected fragment instance was returned by HOLDER_TAG");
        }
        return (ListenActivityResultFragment) fragment;
    }

    public static ListenActivityResultRequest holderFragmentFor(FragmentActivity supportActivity) {
        return holderFragmentFor(supportActivity.getSupportFragmentManager());
    }

    private static ListenActivityResultRequest holderFragmentFor(FragmentManager fragmentManager) {
        ListenActivityResultFragment fragment = findHolderFragment(fragmentManager);
        // Reuses an existing holder so its pending callbacks stay reachable; a new one is added
        // only when the tag is free.
        boolean isNewInstance = fragment == null;
        if (isNewInstance) {
            fragment = createHolderFragment(fragmentManager);
        }
        return fragment;
    }

    public static ListenActivityResultRequest holderFragmentFor(Fragment fragment) {
        return holderFragmentFor(fragment.getChildFragmentManager());
    }

    private void removeFragment() {
        // Removal is queued with commit rather than run immediately.
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        OnActivityResultCallBack callBack = mCallBackMap.get(requestCode);
        if (callBack != null) {
            callBack.onActivityResult(resultCode, data);
            mCallBackMap.remove(requestCode);
        }
        // Runs after every result, including codes with no stored callback.
        removeFragment();
    }

    @Override
    public void startActivity(Intent intent, int requestCode, OnActivityResultCallBack callBack) {
        mCallBackMap.put(requestCode, callBack);
        startActivityForResultSafely(this, intent, requestCode);
    }

    @Override
    public void startIntentSender(IntentSender intent, int requestCode, @Nullable Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, @Nullable Bundle options, OnActivityResultCallBack callBack) throws IntentSender.SendIntentException {
        mCallBackMap.put(requestCode, callBack);
        // Unlike startActivity, this path does no null check and lets SendIntentException reach
        // the caller. The callback is stored before the send, so it remains registered if the send
        // throws.
        startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
    }

    /**
     * Logs the call and starts the activity only when the intent is not null.
     */
    public static void startActivityForResultSafely(Fragment fragment, Intent intent, int requestCode) {
        // A null intent is ignored: nothing launches and the callback stored by startActivity is
        // never called.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
