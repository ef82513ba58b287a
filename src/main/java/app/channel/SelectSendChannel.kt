/*
 * Runs a producer block as a coroutine tied to this channel, created up front but not run until
 * something resumes it. The send paths (send, offer, sendBuffered) call start() before delegating
 * to the superclass, close calls it after closing, and the onSend select clause resumes the block
 * through onCancelled before registering.
 */
package app.channel

import app.cancellable.resumeCancellableUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.selects.RegistrationFunction
import kotlinx.coroutines.selects.SelectClause2
import kotlinx.coroutines.selects.SelectClause2Impl
import kotlinx.coroutines.selects.SelectInstance

private class SelectSendChannel<E>(context: CoroutineContext, channel: Channel<E>, block: suspend ChannelScope<E>.() -> Unit) : AbstractSendChannel<E>(context, channel, false) {
    /**
     * Created with this channel as both the block's receiver and its completion, and not
     * intercepted, so none of the block runs until onCancelled resumes it.
     */
    private var coroutine: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    // Starts the lazily created coroutine.
    override fun onCancelled() {
        coroutine.resumeCancellableUnit(this)
    }

    override suspend fun send(element: E) {
        start()
        super.send(element)
    }

    /**
     * Keeps the inherited result processing but swaps in onSendRegFunction as the registration
     * step.
     */
    override val onSend: SelectClause2<E, SendChannel<E>>
        get() = SelectClause2Impl(
            clauseObject = this,
            regFunc = SelectSendChannel<*>::onSendRegFunction as RegistrationFunction,
            processResFunc = super.onSend.processResFunc
        )

    @Deprecated("Deprecated in the favour of 'trySend' method", ReplaceWith("trySend(element).isSuccess"), DeprecationLevel.ERROR)
    override fun offer(element: E): Boolean {
        start()
        return super.offer(element)
    }

    override fun sendBuffered(element: E): Any {
        start()
        return super.sendBuffered(element)
    }

    /**
     * Closes before calling start(), then returns the flag super.close produced.
     */
    override fun close(cause: Throwable?): Boolean {
        val c = super.close(cause)
        start()
        return c
    }

    /**
     * Resumes the block through onCancelled, then hands the select and element to the inherited
     * onSend registration with this channel as the clause object.
     */
    private fun onSendRegFunction(select: SelectInstance<*>, element: (Any?)) {
        onCancelled()
        super.onSend.regFunc(this, select, element)
    }
}
