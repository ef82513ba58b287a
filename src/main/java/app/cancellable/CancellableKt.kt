@file:OptIn(InternalCoroutinesApi::class)

package app.cancellable

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Resumes the continuation with the given [exception] as a failure, then rethrows the exception.
 */
fun Continuation<*>.resumeWithException(exception: Throwable) {
    resumeWith(Result.failure(exception))
    // The exception reaches both this continuation and the caller, so a caller that catches it
    // must not resume again.
    throw exception
}


/**
 * Executes the given [block], and if an exception is thrown, resumes the continuation with the exception
 * and rethrows it.
 */
inline fun Continuation<*>.runAndResumeOnError(block: () -> Unit) {
    // A normal return from block does not resume the continuation. Only a thrown exception does.
    try {
        block()
    } catch (e: Throwable) {
        resumeWithException(e)
    }
}

/**
 * Starts a cancellable coroutine without a receiver.
 */
@InternalCoroutinesApi
public fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) {
    try {
        // Interception makes the first step run on the completion's dispatcher instead of the
        // calling thread.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

/**
 * Starts a cancellable coroutine with a receiver.
 */
fun <R, T> (suspend R.() -> T).startCoroutineCancellableWithReceiver(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        createCoroutineUnintercepted(receiver, completion)
            .intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        completion.resumeWithException(e)
    }
}

/**
 * Failures go to fatal, not to this continuation, and are then rethrown.
 */
fun Continuation<Unit>.resumeCancellableUnit(fatal: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        fatal.resumeWithException(e)
    }
}
