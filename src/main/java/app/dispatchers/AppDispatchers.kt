package app.dispatchers

import app.net.NetErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The app's coroutine context: the main thread, with uncaught failures passed to NetErrorHandler.
 */
object AppDispatchers {
    private val errorHandler = CoroutineExceptionHandler { context, throwable ->
        NetErrorHandler.instance.handle(throwable, context)
    }

    fun dispatcher(): CoroutineContext = Dispatchers.Main + errorHandler
}
