/*
 * Acts as the LiveData builder body behind SwitchAccountViewModel.deleteUser. It writes the given
 * user through the view model's userDao.updateUser and emits Result.success(Unit). On an exception
 * it toasts the message and emits a failure that carries the exception. DeleteUserTask binds the
 * view model and user for Java callers.
 */
package app.login.ui

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.utils.ToastHelper
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.survey.logic.model.entity.User

/**
 * SwitchAccountViewModel.deleteUser 的 liveData 块
 *
 */
class SwitchAccountDeleteUser(private val viewModel: SwitchAccountViewModel, private val user: User) {
    suspend operator fun invoke(collector: LiveDataScope<Result<Unit>>) {
        try {
            viewModel.userDao.updateUser(user)
            collector.emit(Result.success(Unit))
        } catch (e: Exception) {
            // A null exception message is toasted as an empty string.
            ToastHelper.showError(e.message.orDefaultEmpty())

            // The caught exception itself is wrapped, so observers can inspect it.
            collector.emit(Result.failure(e))

        }

    }
}

/** Java form of [SwitchAccountDeleteUser] for `liveData(...)`: `new DeleteUserTask(viewModel, user, null)` runs it. */
class DeleteUserTask(private val viewModel: SwitchAccountViewModel, private val user: User, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (LiveDataScope<Result<Unit>>) -> Unit {
    override suspend fun invoke(collector: LiveDataScope<Result<Unit>>) = SwitchAccountDeleteUser(viewModel, user).invoke(collector)
}
