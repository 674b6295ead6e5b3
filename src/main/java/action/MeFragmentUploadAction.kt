/*
 * Submits one task request on the long-timeout service and hands the result to a LiveData.
 * Invoking the object as a suspend function sends the request, stores the server's status in code
 * and emits the object itself into the scope.
 */
package action

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import app.survey.task.TaskSyncViewModel
import com.dalverio.survey.logic.model.request.TaskSubRequest
import kotlin.coroutines.Continuation

/**
 * A task's upload, the liveData block of TaskSyncViewModel.loadTaskLiveData: it submits the request and emits itself
 * with the status the server gave in [code], which AppHelper.wrapResult reads.
 */
class MeFragmentUploadAction(@JvmField var code: Int) : suspend (LiveDataScope<MeFragmentUploadAction>) -> Unit {
    private var request: TaskSubRequest? = null

    constructor(request: TaskSubRequest, type: Int, secondary: Boolean, primary: Boolean, viewModel: TaskSyncViewModel,
                completion: Continuation<*>?) : this(0) {
        this.request = request
    }

    override suspend fun invoke(scope: LiveDataScope<MeFragmentUploadAction>) {
        // Only a status that parses as an Int is kept: "200" gives 200, while a null or
        // non-numeric code such as "OK" becomes 0. If the call throws, the exception leaves invoke
        // before emit, so nothing is emitted.
        code = ApiService.submitTask(request!!).code?.toIntOrNull() ?: 0
        scope.emit(this)
    }
}
