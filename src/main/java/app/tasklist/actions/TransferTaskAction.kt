/*
 * Hands a task to another user. It shows the dialog, runs postTaskTurn on Dispatchers.IO with the
 * target AddressBook's userCode, and sends the single Result to TaskListCallback kind 10. Kind 10
 * dismisses the dialog and refreshes the list on success.
 */
package app.tasklist.actions

import androidx.lifecycle.liveData
import com.dalverio.survey.logic.model.bean.AddressBook
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity
import kotlinx.coroutines.Dispatchers

class TransferTaskAction(private val activity: TaskListActivity, private val registNo: String, private val targetUser: AddressBook) :
    () -> Unit {
    override fun invoke() {
        activity.showDialog()
        liveData<Result<Any?>>(Dispatchers.IO) {
            postTaskTurn(registNo, targetUser.userCode)
        }.observe(activity,
            TaskListCallback(
                activity,
                10
            )
        )
    }
}
