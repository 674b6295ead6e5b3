/*
 * Starts a video task request from the task detail screen: it shows a dialog, then fetches through
 * a private extension that fills the shared view-model call with fixed defaults and casts the
 * result to LiveData<String>, observed with kind 8.
 */
package app.survey.task2

import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity
import util.SpUtils
import androidx.lifecycle.LiveData
import app.viewmodel3.SurveyTaskViewModel

class TaskDetailVideoAction(private val activity: TaskDetailActivity) : () -> Unit {

  override fun invoke() {
    activity.showDialog()
    // The staff id is the user code stored in the userSP preferences, or empty when that key is
    // absent.
    activity.videoViewModel.fetchTaskLiveData(
      SpUtils.getSp("userSP").getString("user_code") ?: "",
      activity.viewModel.registNoInput.value.orDefaultEmpty(),
      activity.viewModel.registNoText.orDefaultEmpty(),
      1,
    ).observe(activity, TaskDetailObserver(activity, 8))
  }
}

/** The video apply with no farm, no inviter name and no address; the answer is the video user's id. */
@Suppress("UNCHECKED_CAST")
private fun SurveyTaskViewModel.fetchTaskLiveData(
  staffUserId: String,
  surveyTaskNo: String,
  userId: String,
  type: Int,
): LiveData<String> = SurveyTaskViewModel.fetchTaskLiveData(
  this, staffUserId, surveyTaskNo, userId, type, -1, "", "", "", 16 or 32 or 64 or 128,
) as LiveData<String>
