/*
 * Bridges an AndroidX Lifecycle to a set of LifecycleListener objects. It registers itself as an
 * observer on construction and forwards start, stop and destroy events to the listeners. After
 * destroy it unregisters itself. A listener added later is brought to the lifecycle's current
 * state at once.
 */
package app.requestmanager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.manager.LifecycleListener
import app.manager.LifecycleListenerRegistry
import app.util.Util
import java.util.HashSet

/**
 * Implementation of [LifecycleListenerRegistry] that forwards the events of an AndroidX
 * [Lifecycle] to its listeners via LifecycleObserver.
 */
internal class LifecycleListenerHub(val lifecycle: Lifecycle) : LifecycleListenerRegistry, DefaultLifecycleObserver {
    private val listeners: MutableSet<LifecycleListener> = HashSet()

    init {
        lifecycle.addObserver(this)
    }

    override fun removeListener(listener: LifecycleListener) {
        listeners.remove(listener)
    }

    override fun addListener(listener: LifecycleListener) {
        listeners.add(listener)
        // For example, a lifecycle in STARTED or RESUMED gives onStart, one in INITIALIZED or
        // CREATED gives onStop, and one in DESTROYED gives onDestroy.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            listener.onDestroy()
        } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            listener.onStart()
        } else {
            listener.onStop()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        for (listener in Util.getSnapshot(listeners)) {
            listener.onDestroy()
        }
        // Listeners stay in the set after this, but the hub no longer receives events.
        owner.getLifecycle().removeObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        for (listener in Util.getSnapshot(listeners)) {
            listener.onStart()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        for (listener in Util.getSnapshot(listeners)) {
            listener.onStop()
        }
    }
}
