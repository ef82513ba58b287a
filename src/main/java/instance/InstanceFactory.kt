package instance

import app.inject.ServiceLocator

abstract class InstanceFactory<T>(val beanDefinition: BeanDefinition<T>) {
    abstract fun get(context: ResolutionContext): T

    open fun drop() = Unit

    protected fun create(context: ResolutionContext): T =
        beanDefinition.definition(ServiceLocator, context.parameters ?: ParametersHolder())
}

/**
 * Builds a new instance on each lookup.
 */
class FactoryInstance<T>(beanDefinition: BeanDefinition<T>) : InstanceFactory<T>(beanDefinition) {
    override fun get(context: ResolutionContext): T = create(context)
}

/**
 * Builds on the first lookup and hands the same instance out afterwards, from any thread.
 */
class SingletonInstance<T>(beanDefinition: BeanDefinition<T>) : InstanceFactory<T>(beanDefinition) {
    private var value: Any? = NONE

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    override fun get(context: ResolutionContext): T {
        if (value === NONE) {
            value = create(context)
        }
        return value as T
    }

    @Synchronized
    override fun drop() {
        value = NONE
    }

    private companion object {
        val NONE = Any()
    }
}
