/*
 * Takes no arguments when invoked. It shows the dialog, passes registNo and "1" to
 * postTaskTurnHandle, and observes the result with TaskListCallback kind 12.
 */
package app.tasklist.actions

import com.dalverio.survey.ui.components.task.taskList.TaskListActivity

class AgreeTaskAction(private val activity: TaskListActivity, private val registNo: String) :
    () -> Unit {
    override fun invoke() {
        activity.showDialog()
        activity.viewModel.postTaskTurnHandle(registNo, "1").observe(activity, TaskListCallback(activity, 12))
    }
}
