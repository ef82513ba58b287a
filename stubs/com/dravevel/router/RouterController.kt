// Stand-in for the router library's module registry, called by the generated initModuleRouter.
package com.dravevel.router

import com.dravevel.router.inject.IRouterModule

object RouterController {
    private val modules = mutableListOf<IRouterModule>()

    @Synchronized
    fun clear() {
        modules.clear()
    }

    /**
     * Registers the module's routes and definitions, then its child modules; a module already
     * registered is skipped.
     */
    @Synchronized
    fun registerModule(module: IRouterModule) {
        if (modules.contains(module)) return
        modules.add(module)
        module.registerRouter()
        module.initDefinition()
        module.childModule().forEach { registerModule(it) }
    }
}
