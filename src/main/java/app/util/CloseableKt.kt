package app.util

/**
 * Creates [AutoCloseable], which performs specified [closeAction] on close, using
 * [AutoCloseable.close].
 */
internal fun asCloseable(closeAction: () -> Unit): AutoCloseable {
    return object : AutoCloseable {
        override fun close() {
            closeAction()
        }
    }
}

/**
 * Does nothing.
 */
internal inline fun doNothing() {}

/**
 * Closes this resource; an exception thrown by close is added as suppressed to [cause].
 */
@PublishedApi
internal fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    // With no earlier failure, an exception from close propagates to the caller.
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            // The original failure stays primary; the close failure rides along as suppressed.
            cause.addSuppressed(closeException)
        }
}

internal inline fun <T : AutoCloseable, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        // Recorded so finally can attach any close failure to it.
        exception = e
        throw e
    } finally {
        this.closeFinally(exception)
    }
}
