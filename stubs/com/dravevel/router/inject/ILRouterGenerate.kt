// Stand-in for the router library's interface of the generated entry class (com.fendarel.LRouterGenerateImpl).
package com.dravevel.router.inject

interface ILRouterGenerate {
    fun initModuleRouter()

    fun injectAutowired(target: Any?)

    fun registerAllInitializer()

    fun registerIntercept()
}
