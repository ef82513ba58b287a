/*
 * Helpers that register bean definitions with ServiceLocator and resolve instances from Android
 * components. factory and singleton wrap a definition lambda in a BeanDefinition and an instance
 * factory, then store it in the locator. inject and injectLazy read from that same locator, so a
 * definition must be registered before the first lookup runs. A small class-name cache is also
 * kept here.
 */
package app.inject

import android.content.ComponentCallbacks
import instance.BeanDefinition
import instance.FactoryInstance
import instance.Kind
import instance.ParametersHolder
import instance.SingletonInstance
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import qualifier.Qualifier

/**
 * Concurrent map, so nameOf and computeName can run from any thread without external locking.
 */
private val nameCache: MutableMap<KClass<*>, String> = ConcurrentHashMap()

inline fun <reified T : Any> ComponentCallbacks.inject(qualifier: Qualifier? = null, parameters: ParametersHolder? = null): T =
    ServiceLocator.getAny<T>(qualifier, parameters)

fun KClass<*>.computeName(): String {
    val name = java.name
    nameCache[this] = name
    return name
}

/**
 * If two threads miss the cache together, both compute and store the same java name, which is
 * harmless.
 */
fun KClass<*>.nameOf(): String = nameCache[this] ?: computeName()

/**
 * Resolution happens on first access of the Lazy, not at call time. The default NONE mode adds no
 * synchronization, so the first read should come from one thread.
 */
inline fun <reified T : Any> ComponentCallbacks.injectLazy(qualifier: Qualifier? = null, parameters: ParametersHolder? = null, mode: LazyThreadSafetyMode = LazyThreadSafetyMode.NONE): Lazy<T> = lazy(mode) {
    inject<T>(qualifier, parameters)
}

inline fun <reified T : Any> factory(qualifier: Qualifier? = null, noinline definition: ServiceLocator.(ParametersHolder) -> T) {
    val beanDefinition = BeanDefinition(T::class, qualifier, definition, Kind.FACTORY)
    val instanceFactory = FactoryInstance(beanDefinition)
    ServiceLocator.register(instanceFactory)
}

inline fun <reified T : Any> singleton(
    qualifier: Qualifier? = null,
    createdAtStart: Boolean = true,
    noinline definition: ServiceLocator.(ParametersHolder) -> T
) {
    val beanDefinition = BeanDefinition(T::class, qualifier, definition, Kind.SINGLETON)
    val instanceFactory = SingletonInstance(beanDefinition)
    ServiceLocator.register(instanceFactory)

    // Only when createdAtStart is false is the factory also handed to registry.addSingleton, on
    // top of the normal mapping.
    if (!createdAtStart) {
        ServiceLocator.registry.addSingleton(instanceFactory)
    }
}

/**
 * Copies the varargs into a new mutable list, so later changes to the caller's array do not reach
 * the holder.
 */
fun parametersOf(vararg params: Any?) = ParametersHolder(params.toMutableList())
