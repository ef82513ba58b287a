/*
 * Router module that fills ServiceLocator with four singleton definitions and registers
 * BaseInitializer with LRouter. initDefinition registers IUpgradeService backed by
 * UpgradeServiceImpl, then HomeRepository, LocalMaterialRepository and PayRepository under their
 * own classes. PayRepository's factory resolves HomeRepository from the scope, so that definition
 * must be registered before PayRepository is first created. Routes, autowiring and interceptors
 * are no-ops and there are no child modules.
 */
package com.module.router

import androidx.annotation.Keep
import com.dravevel.router.LRouter
import com.ld.common.base.BaseInitializer
import com.ld.common.provider.IUpgradeService
import com.ld.common.provider.impl.UpgradeServiceImpl
import com.dravevel.router.inject.IRouterModule
import app.inject.ServiceLocator
import instance.BeanDefinition
import instance.Kind
import instance.SingletonInstance
import app.home.repository.HomeRepository
import app.home.repository.LocalMaterialRepository
import app.home.repository.PayRepository

// mark 表示此类为注解器生成类
@Keep
class module_common__ModuleRouter__Registered : IRouterModule {

    /**
     * Each block passes a class, a null second argument, a factory lambda and Kind.SINGLETON; the
     * factories ignore their parameters.
     */
    @Keep
    override fun initDefinition() {
        // Registered under the interface type IUpgradeService while the factory builds
        // UpgradeServiceImpl.
        Kind.SINGLETON.let {
            ServiceLocator.register(
                SingletonInstance(
                    BeanDefinition(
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
        // Registered ahead of PayRepository, whose factory depends on it.
        Kind.SINGLETON.let {
            ServiceLocator.register(
                SingletonInstance(
                    BeanDefinition(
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
        Kind.SINGLETON.let {
            ServiceLocator.register(
                SingletonInstance(
                    BeanDefinition(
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
        // This factory does use its scope: it asks for HomeRepository, passing null for the other
        // two arguments, and hands the result to PayRepository.
        Kind.SINGLETON.let {
            ServiceLocator.register(
                SingletonInstance(
                    BeanDefinition(
                        PayRepository::class,
                        null,
                        { _scope, _parameters ->
                            PayRepository(_scope.get(HomeRepository::class, null, null))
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
        // Passes the same 0 and false arguments as the other modules' registrations.
        LRouter.registerInitializer(0, false, BaseInitializer())

    }
    //拦截器注册
    override fun addInterceptor() = Unit
    //子模块注册
    override fun childModule(): MutableList<IRouterModule> {
        // Returns a new empty list each time, so there are no child modules.
        return mutableListOf()
    }

    /**
     * INSTANCE is created once when the companion initialises and is exposed through a static
     * accessor for Java callers.
     */
    companion object {
        /**
        * Singleton holding `ModuleRouter` instance of your module
        */
        @JvmStatic
        val INSTANCE = module_common__ModuleRouter__Registered()
    }
}
