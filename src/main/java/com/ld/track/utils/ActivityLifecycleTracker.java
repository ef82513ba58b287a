/*
 * Tracks the app's activities: it keeps a weak reference to the latest created or resumed
 * activity, counts started activities to tell listeners when the app as a whole enters the
 * foreground or background, and caches the hash of the top-level activity's decor view. The
 * lifecycle callbacks update these three pieces of state, and getCurrentActivity and
 * getDecorViewHash read them. One shared instance is reached through getInstance.
 */
package com.ld.track.utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.ld.track.event.AppStateListener;
import com.ld.track.event.ActivityLifecycle.ActivityLifecycleListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ActivityLifecycleTracker implements ActivityLifecycleListener {

    /**
     * Holder class: INSTANCE is built when the holder is first touched, so the tracker is created
     * lazily and only once, and class loading does the locking.
     */
    public static final class TrackerHolder {

        private static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();

        public static ActivityLifecycleTracker getInstance() {
            return INSTANCE;
        }
    }

    public interface ActivityStateListener {
        void onForeground();

        void onBackground();
    }

    public static ActivityLifecycleTracker getInstance() {
        return TrackerHolder.getInstance();
    }

    /**
     * A weak reference, so remembering the last activity doesn't keep it from being
     * garbage-collected; once it is collected, get() returns null.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * Number of activities between onActivityStarted and onActivityStopped; its steps from 0 to 1
     * and from 1 to 0 are the foreground and background transitions.
     */
    private int startedCount = 0;

    private String tag = null;

    private final List<ActivityStateListener> listeners = new ArrayList<>();

    public final void addListener(final AppStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
        try {
            currentActivity = new WeakReference<>(activity);
            // Only top-level (non-child) activities touch the cached hash; -1 marks it unknown
            // until the next resume or getDecorViewHash call.
            if (!activity.isChild()) {
                decorViewHash = -1;
            }
        } catch (Exception e) {
            Logger2.logException(e);
        }
    }

    @Override
    public final void onActivityDestroyed(final Activity activity) {
    }

    @Override
    public final void onActivityPaused(final Activity activity) {
        // Pausing a top-level activity clears the hash, so a view that is no longer resumed is not
        // reported from the cache.
        if (!activity.isChild()) {
            decorViewHash = -1;
        }
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        currentActivity = new WeakReference<>(activity);
        View decorView = null;
        // The window lookup is guarded, so a failure only leaves decorView null and keeps the
        // cached hash as it was.
        try {
            Window window = activity.getWindow();
            decorView = window != null ? window.getDecorView() : null;
        } catch (Exception e) {
            Logger2.logException(e);
        }
        if (!activity.isChild() && decorView != null) {
            decorViewHash = decorView.hashCode();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
        // The post-increment compares the old count, so only the first started activity notifies
        // onForeground. For example: A starts (0 to 1, foreground), B starts (1 to 2), A stops (2
        // to 1), then B stops (1 to 0, background).
        if (startedCount++ == 0) {
            for (ActivityStateListener listener : listeners) {
                // Each listener runs in its own try block, so one throwing listener doesn't stop
                // the others.
                try {
                    listener.onForeground();
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(final Activity activity) {
        // With the pre-decrement, onBackground fires only when the last started activity stops and
        // the count goes from 1 to 0.
        if (--startedCount == 0) {
            for (ActivityStateListener listener : listeners) {
                try {
                    listener.onBackground();
                } catch (Exception e) {
                    Logger2.logException(e);
                }
            }
        }
    }

    public final Activity getCurrentActivity() {
        return currentActivity.get();
    }

    private int decorViewHash = -1;

    private ActivityLifecycleTracker() {
    }

    /**
     * Returns the cached hash. When it is -1, it computes the hash from the current activity's
     * window, but only if that window is active; otherwise it returns -1 and the next call tries
     * again.
     */
    public final int getDecorViewHash() {
        if (this.decorViewHash == -1) {
            WeakReference<Activity> weakReference = this.currentActivity;
            if (weakReference != null && weakReference.get() != null) {
                Activity currentActivity = this.currentActivity.get();
                if (currentActivity != null) {
                    Window window = currentActivity.getWindow();
                    if (window != null && window.isActive()) {
                        this.decorViewHash = window.getDecorView().hashCode();
                    }
                }
            }
        }

        return this.decorViewHash;
    }
}
