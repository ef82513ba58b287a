/*
 * Top-level entry points that wire modules together: one registers each module's routes and
 * definitions, one fills fields of a target object, and one registers the app initializers with
 * InitializerRegistry.
 */
package com.dravevel.router.inject

import androidx.annotation.Keep

import initializer.InitializerRegistry

@Keep
fun initModuleRouter() {
    // Each module runs registerRouter and then initDefinition, taking the modules in the order
    // main, flavor, common.
    com.module.router.module_main__ModuleRouter__Registered.registerRouter()
    com.module.router.module_main__ModuleRouter__Registered.initDefinition()
    com.module.router.module_flavor__ModuleRouter__Registered.registerRouter()
    com.module.router.module_flavor__ModuleRouter__Registered.initDefinition()
    com.module.router.module_common__ModuleRouter__Registered.registerRouter()
    com.module.router.module_common__ModuleRouter__Registered.initDefinition()
}

@Keep
fun registerIntercept() {

}

@Keep
fun injectAutowired(target: Any?) {
    // Any Exception thrown by the injection is caught and dropped, so the caller carries on.
    try { com.ld.common.base.`ContainerActivity__LRouter$$Autowired`.autowiredInject(target) } catch (e: Exception) {}

}

@Keep
fun registerAllInitializer() {
    InitializerRegistry.register(0, false, com.picmeai.app.AppInitializer())
    InitializerRegistry.register(0, false, com.obroto.main.base.MainInitializer())
    InitializerRegistry.register(0, false, com.obroto.flavor.FlavorInitializer())
    InitializerRegistry.register(0, false, com.ld.common.base.BaseInitializer())
}
