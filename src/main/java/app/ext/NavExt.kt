/*
 * Fragment shortcuts over the Navigation component. Each call finds the NavController through
 * NavHostFragment.findNavController, so the fragment must be hosted under a NavHostFragment. The
 * calls then navigate by route string or pop the back stack.
 */
package app.ext

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.fragment.NavHostFragment

/**
 * 导航扩展函数
 */
fun Fragment.navigateWithBuilder(route: String, builder: NavOptionsBuilder.() -> Unit) =
    NavHostFragment.findNavController(this).navigate(route, builder)

fun Fragment.navigateWithOptions(
    route: String,
    options: NavOptions? = null,
    extras: Navigator.Extras? = null,
) =
    NavHostFragment.findNavController(this).navigate(route, options, extras)

fun Fragment.navigate(route: String) = NavHostFragment.findNavController(this).navigate(route)

fun Fragment.navigateBack() {
    NavHostFragment.findNavController(this).navigateUp()
}

fun Fragment.navigateBackToRoot() {
    // Pops only the top destination, not every entry back to the start destination.
    NavHostFragment.findNavController(this).popBackStack()
}

fun Fragment.navigateBackWithId(@IdRes id: Int, inclusive: Boolean) {
    NavHostFragment.findNavController(this).popBackStack(id, inclusive)
}
