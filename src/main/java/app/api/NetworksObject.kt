package app.api

import androidx.lifecycle.LiveData
import kotlin.coroutines.CoroutineContext

/** The request helpers of Networks.kt as a class, for callers that write `Networks.fire(...)`. */
object Networks {

    /** Runs the block on the context and emits its result; an exception becomes a failed Result. */
    @JvmStatic
    fun <T> fire(context: CoroutineContext, block: suspend () -> Result<T>): LiveData<Result<T>> =
        app.api.fire(context, block)
}
