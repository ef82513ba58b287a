/*
 * Router module whose only work is handing a new MainInitializer to LRouter in
 * registerInitializer; every other hook is a no-op or returns an empty child list.
 */
package com.module.router

import androidx.annotation.Keep
import com.dravevel.router.LRouter
import com.obroto.main.base.MainInitializer
import com.dravevel.router.inject.IRouterModule

// mark 表示此类为注解器生成类
@Keep
class module_main__ModuleRouter__Registered : IRouterModule {

    @Keep
    override fun initDefinition() = Unit

    // 注入路由器服务 & 对应数据填充
    override fun registerRouter() = Unit

    // 注入自动装配服务
    override fun injectAutowired(target: Any?) = Unit

    // 初始化方法注册
    override fun registerInitializer() {
        LRouter.registerInitializer(0, false, MainInitializer())

    }
    //拦截器注册
    override fun addInterceptor() = Unit
    //子模块注册
    override fun childModule(): MutableList<IRouterModule> {
        return mutableListOf()
    }

    /**
     * Holds one shared instance, reachable from Java through a static accessor.
     */
    companion object {
        /**
        * Singleton holding `ModuleRouter` instance of your module
        */
        @JvmStatic
        val INSTANCE = module_main__ModuleRouter__Registered()
    }
}
