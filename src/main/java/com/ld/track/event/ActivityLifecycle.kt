/*
 * Nests a listener alias of Application.ActivityLifecycleCallbacks, adding no members.
 */
package com.ld.track.event

import android.app.Application

interface ActivityLifecycle {
    interface ActivityLifecycleListener : Application.ActivityLifecycleCallbacks
}
