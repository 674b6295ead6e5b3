/*
 * On a tap of the image, shows a dialog and searches a point of interest for the damage address
 * text, observed with kind 9.
 */
package app.survey.task2

import androidx.appcompat.widget.AppCompatImageView
import com.dalverio.base.utils.PoiNaviUtils
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity

class TaskDetailTextClickAction(private val activity: TaskDetailActivity) : (AppCompatImageView) -> Unit {
  override fun invoke(imageView: AppCompatImageView) {
    activity.showDialog()
    PoiNaviUtils.searchPoi(activity, activity.binding.include.valueDamageAddress.text.toString()).observe(activity, TaskDetailObserver(activity, 9))
  }
}
