package app.requestmanager

import androidx.fragment.app.Fragment
import app.manager.RequestManagerRetriever
import app.runtime.Diagnostics
import app.util.Checks
import app.util.Util
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Retriever that binds fragment requests to the fragment's view lifecycle.
 */
class FragmentRequestRetriever : RequestManagerRetriever(null) {
    private val fragmentRetriever: LifecycleRequestManagers =
        LifecycleRequestManagers()
    /**
     * Stays null unless tracing and draw tracking are both enabled. In that case each fragment's
     * activity is watched until it draws.
     */
    private var drawTracker: DrawListenerTracker? = null

    init {
        if (Diagnostics.isTracingEnabled && Diagnostics.isDrawTrackingSupported) {
            drawTracker = DrawListenerTracker()
        }
    }

    override fun getFragmentRequestManager(fragment: Fragment): RequestManager {
        Checks.warnIfNotAttached(fragment.context, "You cannot start a load on a fragment before it is attached or after it is destroyed")
        // Off the main thread the application-wide manager is returned, because the per-lifecycle
        // map asserts main-thread access.
        if (Util.isOnBackgroundThread()) {
            return getApplicationManager(fragment.requireContext().applicationContext)
        } else {
            LogUtils.d("Glide load by fragment")
            val activity = fragment.activity
            if (activity != null) {
                if (drawTracker != null) {
                    drawTracker!!.watchActivity(activity)
                }
            }
            val fm = fragment.childFragmentManager
            val context = fragment.context!!
            val glide = Glide.get(context.applicationContext)
            // The key is the view lifecycle when the view exists, else the fragment's own. Loads
            // therefore follow the view, which can be destroyed while the fragment lives on.
            val lifecycle = if (fragment.view != null) fragment.viewLifecycleOwner.lifecycle else fragment.lifecycle
            return fragmentRetriever.getOrCreateRequestManager(
                context,
                glide,
                lifecycle,
                fm,
                fragment.isVisible
            )
        }
    }
}
