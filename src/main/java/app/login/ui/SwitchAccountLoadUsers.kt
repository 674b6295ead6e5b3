/*
 * Loads every stored user through the view model's userDao.findAllUsers as a LiveData builder
 * body. The list is emitted wrapped in Result.success. On an exception it toasts the message and
 * emits Result.failure with that exception. LoadUsersTask wraps the call as a suspend function
 * type for Java liveData callers.
 */
package app.login.ui

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.survey.logic.model.entity.User

class SwitchAccountLoadUsers(private val viewModel: SwitchAccountViewModel) {
    suspend operator fun invoke(collector: LiveDataScope<Result<List<User>>>) {
        try {
            // An empty table gives a successful empty list, not a failure.
            val list = viewModel.userDao.findAllUsers()
            collector.emit(Result.success(list))
        } catch (e: Exception) {
            // The message is shown here as well as being carried in the failure, so observers need
            // not toast it again.
            ToastHelper.showError(e.message.orDefaultEmpty())

            collector.emit(Result.failure(e))

        }

    }

}

/** Java form of [SwitchAccountLoadUsers] for `liveData(...)`: `new LoadUsersTask(viewModel, null)` runs it. */
class LoadUsersTask(private val viewModel: SwitchAccountViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (LiveDataScope<Result<List<User>>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Result<List<User>>>) = SwitchAccountLoadUsers(viewModel).invoke(collector)
}
