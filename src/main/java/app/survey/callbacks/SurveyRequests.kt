@file:JvmName("SurveyRequests")

package app.survey.callbacks

import androidx.lifecycle.LiveData
import app.api.Networks
import app.repository.async.TaskRepositorySelfRequest
import com.dalverio.survey.logic.model.request.SelfMessageRequest
import kotlinx.coroutines.Dispatchers

/**
 * Submits the self message on the IO dispatcher; a thrown exception becomes the failure result.
 * Java form of the request that SurveyViewModel's selfMessageResult switches to.
 */
fun selfMessage(request: SelfMessageRequest): LiveData<Result<Any>> =
    Networks.fire(Dispatchers.IO) { TaskRepositorySelfRequest(request)() }
