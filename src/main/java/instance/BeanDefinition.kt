package instance

import app.inject.ServiceLocator
import kotlin.reflect.KClass
import qualifier.Qualifier

/**
 * How to build one type: the locator is passed in so a definition can look up what it needs.
 */
class BeanDefinition<T>(
    val primaryType: KClass<*>,
    val qualifier: Qualifier?,
    val definition: (ServiceLocator, ParametersHolder) -> T,
    val kind: Kind
)
