package app.net

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Holds the app-wide handler of failed requests (set by BaseInitializer); without one, failures
 * are dropped.
 */
class NetErrorHandler private constructor() {
    private var handler: ((CoroutineContext, Throwable) -> Unit)? = null

    fun setHandler(handler: (CoroutineContext, Throwable) -> Unit) {
        this.handler = handler
    }

    fun handle(throwable: Throwable, context: CoroutineContext = EmptyCoroutineContext) {
        handler?.invoke(context, throwable)
    }

    companion object {
        val instance = NetErrorHandler()

        fun handle(throwable: Throwable) = instance.handle(throwable)
    }
}
