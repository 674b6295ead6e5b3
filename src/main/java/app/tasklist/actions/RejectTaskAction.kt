/*
 * Follows the same flow as AgreeTaskAction but passes "0" to postTaskTurnHandle. The result goes
 * to TaskListCallback kind 11, which refreshes the list on success.
 */
package app.tasklist.actions

import com.dalverio.survey.ui.components.task.taskList.TaskListActivity

class RejectTaskAction(private val activity: TaskListActivity, private val registNo: String) :
    () -> Unit {
    override fun invoke() {
        activity.showDialog()
        activity.viewModel.postTaskTurnHandle(registNo, "0").observe(activity, TaskListCallback(activity, 11))
    }
}
