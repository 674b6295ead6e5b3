/*
 * Checks, when asked, that signature images are stored locally for the proposal, then posts a
 * summary request built from the view model's insured details. The fees, item kinds and subsidies
 * that come back are merged into those same objects. The result is emitted as a Boolean: false
 * when either image is missing or anything throws, true after the merge. Because the merge changes
 * viewModel.insuredDetails in place, whoever observes true should read the updated values from
 * there.
 */
package app.insurance.viewmodel

import androidx.lifecycle.LiveDataScope
import com.dalverio.base.utils.CommonUtils
import com.dalverio.base.utils.ToastUtils2
import com.dalverio.insurance.model.KindInfo
import com.dalverio.insurance.model.SummaryReq
import com.dalverio.survey.AppDatabase
import app.dao.ImageDao
import app.viewmodel3.ErrorReporter

class PostSummaryCoroutine(
    private val checkSignatures: Boolean,
    private val viewModel: InsuranceFormViewModel
) : suspend (LiveDataScope<Boolean>) -> Unit {
    /**
     * Each path emits one Boolean: false on either early return or in the catch, and true at the
     * end.
     */
    override suspend fun invoke(scope: LiveDataScope<Boolean>) {
        try {
            if (checkSignatures) {
                //判断本地是否已有投保人、查勘员的电子签名
                val db = com.blankj.utilcode.util.ReflectUtils.reflect(AppDatabase::class.java)
                    .field("Companion")
                    .method("getDatabase")
                    .method("imageDao")
                    .get<ImageDao>()
                // Images are looked up by proposal number and checked only by name prefix, so one
                // matching image for each prefix is enough to pass.
                val images = db.findImagesByName(viewModel.insuredDetails.appMainInfo.proposalNo)
                val TBRImageList = images.filter { img -> img.picName.startsWith("TBR_") }
                if(TBRImageList.isEmpty()){
                    ToastUtils2.showError("投保人签名为空")
                    scope.emit(false)
                    return
                }
                val XBYImageList = db.findImagesByName(viewModel.insuredDetails.appMainInfo.proposalNo)
                    .filter { img -> img.picName.startsWith("XBY_") }
                if(XBYImageList.isEmpty()){
                    ToastUtils2.showError("查勘员签名为空")
                    scope.emit(false)
                    return
                }
            }

            val req = SummaryReq()
            req.applyClause = viewModel.insuredDetails.appMainInfo.applyClause
            req.riskCode = viewModel.insuredDetails.appMainInfo.riskCode

            req.cosRate = viewModel.insuredDetails.appMainInfo.cosRate
            req.disRate = viewModel.insuredDetails.appMainInfo.disRate
            req.workRate = viewModel.insuredDetails.appMainInfo.workRate

            req.subsidyList = viewModel.insuredDetails.subsidyList

            // Item kinds from every address are flattened in address order, so two addresses with
            // 2 and 3 kinds give 5 entries; these are the same KindInfo objects, so the updates
            // below reach addressList.
            val kindList = mutableListOf<KindInfo>()
            viewModel.insuredDetails.addressList.forEach { address ->
                kindList.addAll(address.itemKindList)
            }
            req.itemkindList = kindList


            // A network failure or a throw from await goes to the catch before any field has been
            // changed.
            val baseRes = yd.Await.await(
                api.InsuranceApi.getService().postSummary(req)
            )
            // If data is not a SummaryReq, the cast throws and false is emitted with the local
            // details untouched.
            val data = baseRes.data as SummaryReq
            viewModel.insuredDetails.appMainInfo.cosFee=data.cosFee
            viewModel.insuredDetails.appMainInfo.disFee=data.disFee
            viewModel.insuredDetails.appMainInfo.workFee=data.workFee

            // Each local kind takes the first returned kind with the same itemKindNo, and a kind
            // with no match keeps its old values. Fields are copied one by one instead of
            // replacing the object, so addressList still holds the updated instances.
            kindList.forEach { kindInfo ->
                var newKindInfo = data.itemkindList.find { it.itemKindNo == kindInfo.itemKindNo }
                // When there is no match, the null value is serialized and logged as well.
                val str = network.json.GsonProvider.GSON.toJson(newKindInfo)
                CommonUtils.logInfo(str, "出单：")
                newKindInfo?.let {
                    kindInfo.blockInfoList = it.blockInfoList
                    kindInfo.rate = it.rate
                    kindInfo.amount = it.amount
                    kindInfo.endDate = it.endDate
                    kindInfo.insDetailList = it.insDetailList
                    kindInfo.itemCode = it.itemCode
                    kindInfo.itemKindNo = it.itemKindNo
                    kindInfo.itemName = it.itemName
                    kindInfo.kindCode = it.kindCode
                    kindInfo.kindName = it.kindName
                    kindInfo.premium = it.premium
                    kindInfo.quantity = it.quantity
                    kindInfo.startDate = it.startDate
                    kindInfo.unitAmount = it.unitAmount
                }
            }

            // Subsidies are matched by subsidyCode, and only premium, rate and type are
            // overwritten.
            viewModel.insuredDetails.subsidyList.forEach { subsidyInfo ->
                var newSubsidyInfo = data.subsidyList.find { it.subsidyCode == subsidyInfo.subsidyCode }
                newSubsidyInfo?.let {
                    subsidyInfo.subsidyPremium = it.subsidyPremium
                    subsidyInfo.subsidyRate = it.subsidyRate
                    subsidyInfo.subsidyType = it.subsidyType
                }
            }
            scope.emit(true)
        } catch (e: Exception) {
            ErrorReporter.reportError(e)
            scope.emit(false)
        }
    }
}
