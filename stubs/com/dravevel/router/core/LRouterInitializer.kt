// Stand-in for the router library's initializer interface (the library is not served here).
package com.dravevel.router.core

import android.content.Context

/**
 * One start-up step; LRouter.init calls create once with the application context.
 */
interface LRouterInitializer {
    fun create(context: Context)
}
