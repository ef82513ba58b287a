/*
 * Hands the router interface's setup calls to four module registries, always in the order app,
 * module_common, module_flavor, module_main. Routes and definitions, initializers and interceptors
 * are each registered by a separate method, so the caller decides the order of these phases.
 * Autowired injection goes to one generated injector. The @Keep marks stop code shrinking from
 * stripping or renaming these classes and methods.
 */
package com.fendarel

import androidx.annotation.Keep
import com.dravevel.router.inject.ILRouterGenerate
import com.module.router.app__ModuleRouter__Registered
import com.module.router.module_common__ModuleRouter__Registered
import com.module.router.module_flavor__ModuleRouter__Registered
import com.module.router.module_main__ModuleRouter__Registered

/**
 * Apt Generate Code .
 *
 *
 * 本类自动生成，请勿修改
 */
@Keep
class LRouterGenerateImpl : ILRouterGenerate {


    @Keep
    override fun initModuleRouter() {
        // Each module's routes are registered just before its definitions are set up, and one
        // module finishes both steps before the next module starts.
        app__ModuleRouter__Registered.INSTANCE.registerRouter()
        app__ModuleRouter__Registered.INSTANCE.initDefinition()
        module_common__ModuleRouter__Registered.INSTANCE.registerRouter()
        module_common__ModuleRouter__Registered.INSTANCE.initDefinition()
        module_flavor__ModuleRouter__Registered.INSTANCE.registerRouter()
        module_flavor__ModuleRouter__Registered.INSTANCE.initDefinition()
        module_main__ModuleRouter__Registered.INSTANCE.registerRouter()
        module_main__ModuleRouter__Registered.INSTANCE.initDefinition()
    }

    @Keep
    override fun injectAutowired(target: Any?) {
        try {
            // Every target, of any type or null, goes to the ContainerActivity injector; any
            // exception it throws is swallowed, so a failed injection is silent and the caller
            // sees no error.
            com.ld.common.base.`ContainerActivity__LRouter$$Autowired`.autowiredInject(target)
        } catch (ignore: Exception) {
        }
    }

    @Keep
    override fun registerAllInitializer() {
        app__ModuleRouter__Registered.INSTANCE.registerInitializer()
        module_common__ModuleRouter__Registered.INSTANCE.registerInitializer()
        module_flavor__ModuleRouter__Registered.INSTANCE.registerInitializer()
        module_main__ModuleRouter__Registered.INSTANCE.registerInitializer()
    }


    @Keep
    override fun registerIntercept() {
        app__ModuleRouter__Registered.INSTANCE.addInterceptor()
        module_common__ModuleRouter__Registered.INSTANCE.addInterceptor()
        module_flavor__ModuleRouter__Registered.INSTANCE.addInterceptor()
        module_main__ModuleRouter__Registered.INSTANCE.addInterceptor()
    }


}
