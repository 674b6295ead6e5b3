/*
 * Wraps a handler-backed dispatcher from kotlinx-coroutines-android and forwards both dispatcher
 * calls to it, adding no scheduling of its own.
 */
package handler

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Main-thread handler context: a coroutine dispatcher that posts its work to [handler] under the
 * given [name]. With [invokeImmediately] work already on the handler's thread runs at once.
 */
class MoveToFrontIntent(handler: Handler, name: String?, invokeImmediately: Boolean) : CoroutineDispatcher() {

    /**
     * The choice is made once at construction; afterwards the immediate or posting behaviour
     * cannot change.
     */
    private val delegate: CoroutineDispatcher =
        handler.asCoroutineDispatcher(name).let { if (invokeImmediately) it.immediate else it }

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = delegate.isDispatchNeeded(context)

    /**
     * Posts block to the handler through the delegate; the name only labels the dispatcher.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)
}
