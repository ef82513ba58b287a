package instance

import app.inject.nameOf
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass
import qualifier.Qualifier

fun createIndexKey(clazz: KClass<*>, qualifier: Qualifier?): String = "${clazz.nameOf()}:${qualifier?.value.orEmpty()}"

/**
 * Factories keyed by type and qualifier; a later mapping for the same key replaces the earlier one.
 */
class InstanceRegistry {
    private val factories = ConcurrentHashMap<String, InstanceFactory<*>>()
    private val singletons = mutableListOf<SingletonInstance<*>>()

    fun saveMapping(indexKey: String, factory: InstanceFactory<*>) {
        factories[indexKey] = factory
    }

    @Synchronized
    fun addSingleton(factory: SingletonInstance<*>) {
        singletons.add(factory)
    }

    /**
     * Builds each singleton handed to addSingleton.
     */
    @Synchronized
    fun open() {
        singletons.forEach { it.get(ResolutionContext(null)) }
    }

    /**
     * Drops every instance and definition.
     */
    @Synchronized
    fun close() {
        factories.values.forEach { it.drop() }
        factories.clear()
        singletons.clear()
    }

    fun resolveInstance(qualifier: Qualifier?, clazz: KClass<*>, context: ResolutionContext): Any? =
        factories[createIndexKey(clazz, qualifier)]?.get(context)

    @Suppress("UNCHECKED_CAST")
    fun <T> getAll(clazz: KClass<*>): List<T> = factories.values
        .filter { it.beanDefinition.primaryType == clazz }
        .map { it.get(ResolutionContext(null)) as T }
}
