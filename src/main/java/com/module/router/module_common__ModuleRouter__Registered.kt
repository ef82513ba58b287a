package com.module.router

import androidx.annotation.Keep
import com.dravevel.router.LRouter
import com.ld.common.base.BaseInitializer
import com.ld.common.provider.IUpgradeService
import com.ld.common.provider.impl.UpgradeServiceImpl
import k.c_2
import r.a_2
import r.g_2
import r.i
import app.home.repository.HomeRepository
import app.home.repository.LocalMaterialRepository
import app.home.repository.PayRepository

// mark 表示此类为注解器生成类
@Keep
class module_common__ModuleRouter__Registered : c_2 {

    /**
     * Each block passes a class, a null second argument, a factory lambda and g_2.SINGLETON; the
     * factories ignore their parameters.
     */
    @Keep
    override fun initDefinition() {
        // The upgrade entry is keyed by the IUpgradeService interface, but its factory builds
        // UpgradeServiceImpl.
        g_2.SINGLETON.let {
            q.a_2.a.o(
                i(
                    a_2(
                        IUpgradeService::class,
                        null,
                        { _scope, _parameters ->
                            UpgradeServiceImpl()
                        },
                        it
                    )
                )
            )
        }
        g_2.SINGLETON.let {
            q.a_2.a.o(
                i(
                    a_2(
                        HomeRepository::class,
                        null,
                        { _scope, _parameters ->
                            HomeRepository()
                        },
                        it
                    )
                )
            )
        }
        g_2.SINGLETON.let {
            q.a_2.a.o(
                i(
                    a_2(
                        LocalMaterialRepository::class,
                        null,
                        { _scope, _parameters ->
                            LocalMaterialRepository()
                        },
                        it
                    )
                )
            )
        }
        // PayRepository's factory looks up HomeRepository through _scope, so it relies on the
        // HomeRepository entry defined above.
        g_2.SINGLETON.let {
            q.a_2.a.o(
                i(
                    a_2(
                        PayRepository::class,
                        null,
                        { _scope, _parameters ->
                            PayRepository(_scope.c(HomeRepository::class, null, null) as HomeRepository)
                        },
                        it
                    )
                )
            )
        }

    }
    // 注入路由器服务 & 对应数据填充
    override fun registerRouter() = Unit

    // 注入自动装配服务
    override fun injectAutowired(target: Any?) = Unit

    // 初始化方法注册
    override fun registerInitializer() {
        // BaseInitializer is the only initializer here; the routing, autowiring and interceptor
        // hooks are empty.
        LRouter.registerInitializer(0, false, BaseInitializer())

    }
    //拦截器注册
    override fun addInterceptor() = Unit
    //子模块注册
    override fun childModule(): MutableList<c_2> {
        // A new empty list on each call.
        return mutableListOf()
    }

    companion object {
        /**
        * Singleton holding `ModuleRouter` instance of your module
        */
        @JvmStatic
        val INSTANCE = module_common__ModuleRouter__Registered()
    }
}
