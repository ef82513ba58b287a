/*
 * Caches one RequestManager per AndroidX Lifecycle and creates it on the main thread at the first
 * request. Each new manager gets its own LifecycleListenerHub as its lifecycle registry and a
 * FragmentTreeNode over the given child FragmentManager. A listener on the hub removes the map
 * entry when that lifecycle is destroyed. The tree node finds descendants by walking child
 * fragment managers recursively and looking up managers keyed by each fragment's view lifecycle.
 */
package app.requestmanager

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.manager.LifecycleListener
import app.manager.LifecycleListenerRegistry
import app.manager.RequestManagerRetriever
import app.manager.RequestManagerTreeNode
import app.util.Util
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import java.util.HashMap
import java.util.HashSet

/** A collection helper class for RequestManager instances attached to some lifecycle.  */
class LifecycleRequestManagers {
    companion object {
        /**
         * Adapts createRequestManager to RequestManagerFactory so that getOrCreateRequestManager
         * can build through factory.build.
         */
        val factory = RequestManagerRetriever.RequestManagerFactory {
                glide, lifecycle, requestManagerTreeNode, context ->
            createRequestManager(
                glide,
                lifecycle,
                requestManagerTreeNode,
                context
            )
        }
        fun createRequestManager(
            glide: Glide,
            lifecycle: LifecycleListenerRegistry,
            requestManagerTreeNode: RequestManagerTreeNode,
            context: Context
        ): RequestManager {
            return RequestManager(glide, lifecycle, requestManagerTreeNode, context)
        }
    }

    /**
     * Keys are Lifecycle objects, so a fragment's own lifecycle and its view lifecycle map to
     * separate managers. An entry leaves the map only through the destroy listener.
     */
    val requestManagers: MutableMap<Lifecycle, RequestManager?> =
        HashMap()

    fun getExistingRequestManager(lifecycle: Lifecycle): RequestManager? {
        Util.assertMainThread()
        return requestManagers[lifecycle]
    }

    /** Returns the existing RequestManager for a lifecycle, or creates and registers a new one. */
    fun getOrCreateRequestManager(
        context: Context?, glide: Glide?, lifecycle: Lifecycle,
        childFragmentManager: FragmentManager, isVisible: Boolean
    ): RequestManager {
        Util.assertMainThread()
        var result = getExistingRequestManager(lifecycle)
        if (result == null) {
            val lifecycleListenerHub =
                LifecycleListenerHub(lifecycle)
            val requestManagerTreeNode =
                FragmentTreeNode(childFragmentManager)
            result = factory.build(
                glide!!,
                lifecycleListenerHub,
                requestManagerTreeNode,
                context!!
            )
            requestManagers[lifecycle] = result
            // The hub replays the current state on add. So for a lifecycle that is already
            // DESTROYED, onDestroy runs right here and removes the entry just stored, though the
            // new manager is still returned.
            lifecycleListenerHub.addListener(object : LifecycleListener {
                override fun onStart() {}
                override fun onStop() {}
                override fun onDestroy() {
                    // Forget the manager once its lifecycle is destroyed.
                    requestManagers.remove(lifecycle)
                }
            })
            // Only a newly created manager is started here, and an existing one is returned
            // unchanged.
            if (isVisible) {
                result?.onStart()
            }
        }
        return result!!
    }

    inner class FragmentTreeNode constructor(private val childFragmentManager: FragmentManager) :
        RequestManagerTreeNode {
        override fun getDescendants(): Set<RequestManager?> {
            val descendants: MutableSet<RequestManager?> = HashSet()
            collectRequestManagers(childFragmentManager, descendants)
            return descendants
        }

        private fun collectRequestManagers(
            fragmentManager: FragmentManager,
            descendants: MutableSet<RequestManager?>
        ) {
            // A fragment's children are collected before the fragment itself. A fragment with no
            // view lifecycle, or whose view lifecycle has no cached manager, adds nothing.
            // Managers keyed by a fragment's own lifecycle are not found by this lookup.
            for (fragment in fragmentManager.getFragments()) {
                val childFragmentManager =
                    fragment.childFragmentManager
                collectRequestManagers(childFragmentManager, descendants)
                val descendant = fragment.viewLifecycleOwnerLiveData.value?.let {
                    getExistingRequestManager(it.lifecycle)
                }
                if (descendant != null) {
                    descendants.add(descendant)
                }
            }
        }
    }
}
