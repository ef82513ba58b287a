/*
 * Adds Kotlin-style accessors to java.util.Optional: each function branches on whether a value is
 * present, using it if so and otherwise falling back to a default, a lambda result, null or a
 * separate empty-case result.
 */
package app.optional

import P4.m_2
import P4.x_2
import g4.Y0_2
import g4.j0_2
import g4.s_2
import i4.G_2
import i4.H_2
import i4.y0_2
import i4.z0_2
import java.util.Optional

@Y0_2(markerClass = [s_2::class])
@j0_2(version = "1.8")
fun <T : Any> Optional<out T>.toOption(): m_2<T> {
    return if (isPresent) {
        x_2.A(get())
    } else {
        x_2.l()
    }
}

@Y0_2(markerClass = [s_2::class])
@j0_2(version = "1.8")
fun <T> Optional<out T>.getOrDefault(default: T): T {
    return if (isPresent) {
        get()
    } else {
        default
    }
}

@Y0_2(markerClass = [s_2::class])
@j0_2(version = "1.8")
inline fun <T> Optional<out T>.getOrElse(defaultValue: () -> T): T {
    return if (isPresent) {
        get()
    } else {
        // The lambda runs only when the Optional is empty, and because the function is inline it
        // may return from the caller.
        defaultValue()
    }
}

@Y0_2(markerClass = [s_2::class])
@j0_2(version = "1.8")
fun <T : Any> Optional<T>.getOrNull(): T? {
    // Optional.orElse accepts null, so an empty Optional yields null here.
    return orElse(null)
}

@Y0_2(markerClass = [s_2::class])
@j0_2(version = "1.8")
fun <T : Any, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
    if (isPresent) {
        destination.add(get())
    }
    // The same destination is returned, unchanged when the Optional is empty, so calls can chain.
    return destination
}

@Y0_2(markerClass = [s_2::class])
@j0_2(version = "1.8")
fun <T : Any> Optional<out T>.toList(): List<T> {
    return if (isPresent) {
        G_2.k(get())
    } else {
        H_2.H()
    }
}

@Y0_2(markerClass = [s_2::class])
@j0_2(version = "1.8")
fun <T : Any> Optional<out T>.toSet(): Set<T> {
    return if (isPresent) {
        y0_2.f(get())
    } else {
        z0_2.k()
    }
}
