/*
 * Callback that takes a chosen key-value entry and asks the house change activity to move the
 * stored house item to that farmer.
 */
package app.survey.task2

import com.dalverio.base.model.FarmerModel
import com.dalverio.base.model.KeyValue
import com.dalverio.survey.logic.model.response.HouseIndexItem
import com.dalverio.survey.ui.components.task.taskDetail.HouseChangeActivity

internal class FarmerSelectHandler(
    private val activity: HouseChangeActivity,
    private val item: HouseIndexItem
) : (KeyValue) -> Unit {
    override fun invoke(kv: KeyValue) {
        // The cast throws if the entry's payload is null or is not a FarmerModel.
        val model = kv.any as FarmerModel
        activity.changeFarmer(model.farmerId, model.farmerName, item)
    }
}
