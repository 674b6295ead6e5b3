/*
 * Forwards a picked surveyor entry to the view model.
 */
package app.report.handlers

import com.dalverio.base.model.KeyValue
import com.dalverio.survey.logic.model.entity.User
import com.dalverio.survey.ui.components.report.ReportDetailActivity

/**
 * 查勘员选择处理器
 */
class SurveyorSelectLambda(private val activity: ReportDetailActivity) : Function1<KeyValue, Unit> {
    override fun invoke(item: KeyValue) {
        // item.any must hold a User, otherwise the cast throws ClassCastException.
        activity.viewModel.selectSurveyor(item.any as User)
    }

}
