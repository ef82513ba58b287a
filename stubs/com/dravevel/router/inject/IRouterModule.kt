// Stand-in for the router library's module interface, which each module's generated glue implements.
package com.dravevel.router.inject

interface IRouterModule {
    fun initDefinition()

    fun registerRouter()

    fun injectAutowired(target: Any?)

    fun registerInitializer()

    fun addInterceptor()

    fun childModule(): MutableList<IRouterModule>
}
