/*
 * Runs with a chosen KeyValue whose any payload must be a FarmerModel, or the cast throws. That
 * farmer and the bound TaskResponse are then passed to sendTaskRequest.
 */
package app.tasklist.actions

import com.dalverio.base.model.FarmerModel
import com.dalverio.base.model.KeyValue
import com.dalverio.survey.logic.model.entity.TaskResponse
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity

class FarmerBindAction(private val activity: TaskListActivity, private val response: TaskResponse) :
    (KeyValue) -> Unit {
    override fun invoke(keyValue: KeyValue) {
        activity.sendTaskRequest(response, keyValue.any as FarmerModel)
    }
}
