/*
 * Handles a kind-item pick on KindInfoActivity: it copies the chosen item's kind and item fields
 * into the view model data, resets dependent values from the matching clause config, and then
 * rebuilds the input fields.
 */
package insurance.kindinfo

import com.dalverio.base.model.KeyValue
import com.dalverio.insurance.entity.KindItem
import com.dalverio.insurance.model.ItemConfigInfo
import com.dalverio.insurance.ui.other.KindInfoActivity

class KindItemSelector(
    private val activity: KindInfoActivity
) : (KeyValue) -> Unit {
    override fun invoke(item: KeyValue) {
        activity.apply {
            val kindItem = item.any as KindItem
            // Picking the item that is already selected returns early, so its quantity and lists
            // are left untouched.
            if (viewModel.data.itemCode == kindItem.itemCode) {
                return
            }
            viewModel.data.apply {
                kindCode = kindItem.kindCode
                kindName = kindItem.kindName
            }
            viewBinding.selectKind.setText(kindItem.kindName)
            viewModel.data.apply {
                itemCode = kindItem.itemCode
                itemName = kindItem.itemName
            }
            viewBinding.selectItem.setText(kindItem.itemName)
            // 查找当前险别对应的配置
            val kindItemConfig = viewModel.clauseConfig.itemConfigList.firstOrNull {
                it.itemCode == viewModel.data.itemCode
            } ?: ItemConfigInfo.Companion.empty
            viewModel.data.apply {
                quantity = ""
                unitAmount = kindItemConfig.unitAmount
                // The detail list is replaced by a fresh copy of the clause defaults, and the
                // block list is emptied.
                insDetailList.clear()
                insDetailList.addAll(viewModel.clauseConfig.insDetailList)
                blockInfoList.clear()
                rate = kindItemConfig.rate
                unitRate = kindItemConfig.rate
            }
            buildInputFields()
        }
    }
}
