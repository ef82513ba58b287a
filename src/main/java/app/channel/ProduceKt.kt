/*
 * Builds producer coroutines that own a channel and expose it as a ReceiveChannel. produce and
 * produceWithOverflow fix the overflow policy to SUSPEND and forward to produceImpl, which creates
 * the channel, wraps it in a ProducerCoroutine and starts it. Inside the block, awaitClose2 holds
 * the producer open until the channel closes or the coroutine is cancelled.
 */
package app.channel

import kotlinx.coroutines.*
import kotlinx.coroutines.channels.*
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

/**
 * 挂起当前协程，直到通道被[关闭][SendChannel.close]或协程被取消，随后调用给定的 [block]。
 * 只能在生产者协程自身的上下文中调用，否则抛出 [IllegalStateException]。
 *
 * @param block the handler.
 */
suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit = {}) {
    // The current Job must be this scope itself, so the wait is tied to this producer's own
    // lifetime.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                // A normal close resumes here; a cancellation makes the suspension throw instead.
                cont.resume(Unit)
            }
        }
    } finally {
        // Runs on both close and cancellation, so block is where cleanup belongs.
        block()
    }
}

/**
 * 在指定的 [context] 中启动一个生产者协程，返回接收其发送元素的通道。
 *
 * @param context additional to [CoroutineScope.coroutineContext] context of the coroutine.
 * @param capacity [capacity] of the channel's buffer.
 * @param [block] to execute in a coroutine.
 */
fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> =
        produceImpl(context, capacity, BufferOverflow.SUSPEND, CoroutineStart.DEFAULT, onCompletion = null, block = block)

fun <E> CoroutineScope.produceWithOverflow(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> =
        produceImpl(context, capacity, BufferOverflow.SUSPEND, start, onCompletion, block = block)

/**
 * The completion handler is attached before start, so it is in place before block runs. With
 * capacity 0 the channel is a rendezvous, and each send suspends until a receiver takes the
 * element.
 */
fun <E> CoroutineScope.produceImpl(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    if (onCompletion != null) coroutine.invokeOnCompletion(handler = onCompletion)
    coroutine.start(start, coroutine, block)
    // The coroutine itself is returned as the ReceiveChannel, backed by channel.
    return coroutine
}
