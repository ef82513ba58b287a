/*
 * Finds the ViewBinding class named as a generic type argument somewhere up the receiver's
 * superclass chain and builds it by reflection, calling that class's static inflate method.
 * createBinding does the search and hands the found class to a callback; the activity variant
 * passes it to inflateForActivity, and the fragment variant passes it to inflateForFragment with
 * its inflate arguments. ViewHolder bindings are made once and then cached on the item view.
 */
package app.net

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

fun <VB : ViewBinding> Any.createBinding(
    create: (Class<VB>) -> VB
): VB {
    // The scan starts one level up, with the receiver's own generic superclass, so for a class
    // declared as extending a base with a binding type argument, that argument is checked first.
    var superTp = this.javaClass.genericSuperclass
    var currentCls: Class<*>? = this.javaClass.superclass
    while (currentCls != null) {
        if (superTp is ParameterizedType) {
            try {
                val actualTypeArguments = superTp.actualTypeArguments
                // Class arguments that are not bindings are skipped, but a non-Class argument such
                // as a type variable stops the scan at this level and moves up one superclass.
                for (tp in actualTypeArguments) {
                    if (tp is Class<*>) {
                        if (ViewBinding::class.java.isAssignableFrom(tp)) {
                            return create(tp as Class<VB>)
                        }
                    } else
                        break
                }
            } catch (e: NoSuchMethodException) {
                // No matching inflate method here, try the next superclass
            } catch (e: ClassCastException) {
                // Not a usable binding type here, try the next superclass
            } catch (e: InvocationTargetException) {
                // Rethrows the exception that inflate itself threw, not the reflection wrapper.
                throw e.targetException
            }
        }
        superTp = currentCls.genericSuperclass
        currentCls = currentCls.superclass
    }
    throw IllegalArgumentException("没有找到ViewBinding泛型")
}

fun <T : ViewBinding> RecyclerView.ViewHolder.getBinding(
    vbCreate: (v: View) -> T
): T {
    // Cache the binding in the item view's tag so it is only created once
    var tempTag = this.itemView.getTag(Int.MIN_VALUE)
    // A null tag means no binding has been stored yet; later calls return the stored object
    // without calling vbCreate.
    if (tempTag == null) {
        tempTag = vbCreate(this.itemView)
        (tempTag as T).also {
            this.itemView.setTag(Int.MIN_VALUE, it)
        }
    }
    return tempTag as T
}

fun <VB : ViewBinding> AppCompatActivity.reflectViewBinding(): VB =
    createBinding {
        inflateForActivity(it)
    }

fun <VB : ViewBinding> Fragment.reflectViewBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean,
): VB = createBinding {
    inflateForFragment(inflater, container, attachToRoot, it)
}

fun <VB : ViewBinding> AppCompatActivity.inflateForActivity(clazz: Class<*>): VB {
    // getMethod only finds public methods; the null receiver on invoke works because inflate is
    // static.
    val inflate = clazz.getMethod("inflate", LayoutInflater::class.java)
    return inflate.invoke(null, this.layoutInflater) as VB
}

fun <VB : ViewBinding> inflateForFragment(
    inflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean,
    clazz: Class<*>
): VB {
    // Boolean::class.java is the primitive boolean type, so this matches inflate(LayoutInflater,
    // ViewGroup, boolean).
    val inflate = clazz.getMethod(
        "inflate",
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.java
    )
    return inflate.invoke(null, inflater, container, attachToRoot) as VB
}
