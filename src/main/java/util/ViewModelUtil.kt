/*
 * Finds the ViewModel class in generic type information kept in class metadata. Starting at the
 * receiver's own class and moving up, it checks each parameterized superclass's type arguments:
 * for A : Base<B, HomeVM>, it returns HomeVM. If nothing matches anywhere up the chain, it throws
 * IllegalArgumentException.
 */
package util

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class named by the first ViewModel type argument up the receiver's superclasses.
 */
object ViewModelUtil {
    @Suppress("UNCHECKED_CAST")
    fun <VM : ViewModel> getViewModelClass(obj: Any): Class<VM> {
        var cls: Class<*>? = obj.javaClass
        while (cls != null) {
            val type = cls.genericSuperclass
            if (type is ParameterizedType) {
                // Arguments that are type variables or wildcards are not Class objects, so they
                // are skipped and the search moves to the next superclass.
                type.actualTypeArguments.firstOrNull { it is Class<*> && ViewModel::class.java.isAssignableFrom(it) }
                    ?.let { return it as Class<VM> }
            }
            cls = cls.superclass
        }
        throw IllegalArgumentException("no ViewModel type argument on ${obj.javaClass}")
    }
}
