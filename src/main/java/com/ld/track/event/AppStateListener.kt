/*
 * Public name for ActivityLifecycleTracker's state listener, adding no members.
 */
package com.ld.track.event

import com.ld.track.utils.ActivityLifecycleTracker

interface AppStateListener : ActivityLifecycleTracker.ActivityStateListener
