/*
 * Registers three recording initializers with priorities 5 and 0, then calls init twice. The
 * expected list shows that higher priority runs first, equal priorities keep registration order,
 * and the second init runs nothing again.
 */
package com.dravevel.router

import android.content.Context
import com.dravevel.router.core.LRouterInitializer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LRouterTest {
    /**
     * Initializer names in the order their create was called.
     */
    private val ran = mutableListOf<String>()

    private fun initializer(name: String) = object : LRouterInitializer {
        override fun create(context: Context) {
            ran.add(name)
        }
    }

    @Test
    fun initRunsInitializersOnceByPriority() {
        LRouter.registerInitializer(0, false, initializer("base"))
        LRouter.registerInitializer(5, false, initializer("first"))
        LRouter.registerInitializer(0, false, initializer("main"))
        LRouter.init(RuntimeEnvironment.getApplication())
        LRouter.init(RuntimeEnvironment.getApplication())
        assertEquals(listOf("first", "base", "main"), ran)
    }
}
