package app.survey.task2

import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity
import util.SpUtils

class TaskDetailVideoAction(private val activity: TaskDetailActivity) : () -> Unit {

  override fun invoke() {
    activity.showDialog()
    // A missing user_code is sent as an empty string. TaskDetailObserver kind 8 receives the
    // result, tied to the activity lifecycle.
    activity.videoViewModel.fetchTaskLiveData(
      SpUtils.getSp("userSP").getString("user_code") ?: "",
      activity.viewModel.claimStatus.value.orDefaultEmpty(),
      activity.viewModel.natureType.orDefaultEmpty(),
      1,
    ).observe(activity, TaskDetailObserver(activity, 8))
  }
}
