/*
 * Both forms give the same Result; the class only captures the request so that its no-argument
 * invoke can run the suspend function later.
 */
package app.preview

import app.api2.ApiService
import com.dalverio.survey.logic.model.request.TaskSubRequest

/**
 * Submits the finished survey of a case; the server's message comes back on success. A failed call
 * throws, and `fire(...)` turns that into a failure.
 */
suspend fun submitTask(request: TaskSubRequest): Result<String> {
    val response = ApiService.submitTask(request)
    return Result.success(response.msg)
}

/** Java form of [submitTask] for `fire(...)`: `new SubmitTaskCoroutine(args, null)` runs it with the arguments. */
class SubmitTaskCoroutine(private val request: TaskSubRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    /**
     * The declared type is Result<Any?>, but the success value is still the response's msg.
     */
    override suspend fun invoke(): Result<Any?> = submitTask(request)
}
