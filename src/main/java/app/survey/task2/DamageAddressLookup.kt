/*
 * Click handler for an image view: it opens the activity's dialog, then runs a search on the
 * task's damage address and sends the results to a CaseObserver.
 */
package app.survey.task2

import androidx.appcompat.widget.AppCompatImageView
import com.dalverio.base.utils.PoiNaviUtils
import com.dalverio.survey.logic.model.response.TaskDetailResponse
import com.dalverio.survey.ui.components.task.taskDetail.CaseActivity

internal class DamageAddressLookup(
    private val activity: CaseActivity,
    private val response: TaskDetailResponse
) : (AppCompatImageView) -> Unit {
    override fun invoke(view: AppCompatImageView) {
        activity.showDialog()
        // A null damage address still runs a search. The observer is bound to the activity's
        // lifecycle.
        PoiNaviUtils.searchPoi(activity, response.damageAddress ?: "")
            .observe(activity, CaseObserver(activity, 1))
    }
}
