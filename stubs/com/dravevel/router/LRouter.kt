// Stand-in for the router library's entry object (the library is not served here). Lookups go to
// the app's one registry, app.inject.ServiceLocator.
package com.dravevel.router

import android.content.Context
import app.inject.ServiceLocator
import com.dravevel.router.core.LRouterInitializer
import com.dravevel.router.inject.ILRouterGenerate
import kotlin.concurrent.thread

object LRouter {
    private const val GENERATED_CLASS = "com.fendarel.LRouterGenerateImpl"

    private class Entry(val priority: Byte, val async: Boolean, val initializer: LRouterInitializer)

    private val initializers = mutableListOf<Entry>()

    /**
     * The generated glue, when it is part of the build.
     */
    private val generate: ILRouterGenerate? by lazy {
        try {
            Class.forName(GENERATED_CLASS).getDeclaredConstructor().newInstance() as ILRouterGenerate
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    /**
     * Registers the modules, then runs every registered initializer once: higher priority first,
     * equal priorities in registration order; async ones on their own thread.
     */
    fun init(context: Context) {
        val appContext = context.applicationContext ?: context
        generate?.run {
            initModuleRouter()
            registerIntercept()
            registerAllInitializer()
        }
        val pending = synchronized(initializers) {
            initializers.sortedByDescending { it.priority }.also { initializers.clear() }
        }
        pending.forEach { entry ->
            if (entry.async) thread { entry.initializer.create(appContext) } else entry.initializer.create(appContext)
        }
    }

    fun registerInitializer(priority: Byte, async: Boolean, initializer: LRouterInitializer) {
        synchronized(initializers) { initializers.add(Entry(priority, async, initializer)) }
    }

    /**
     * Fills the target's autowired fields from its intent extras or arguments.
     */
    fun inject(target: Any?) {
        generate?.injectAutowired(target)
    }

    inline fun <reified T : Any> get(): T? = ServiceLocator.getAnyOrNull<T>()
}
