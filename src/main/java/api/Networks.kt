package api

import androidx.lifecycle.LiveData
import kotlin.coroutines.CoroutineContext

/** Runs the block on the context and emits its result (see app.api.fire). */
fun <T> networks(context: CoroutineContext, block: suspend () -> Result<T>): LiveData<Result<T>> =
    app.api.fire(context, block)
