/*
 * Checks that the insured's name, ID number and phone are filled in, in that order, then calls
 * selectFarmerSocial and wraps the response data. The first empty field returns Result.failure
 * with its message, and no request is made.
 */
package app.insurance.viewmodel

import com.dalverio.base.model.SocialRequest

/**
 * 选择农社
 */
public class SelectFarmerSocialCoroutine(
    private val viewModel: InsuranceFormViewModel
){

    suspend operator fun invoke():Result<Any?>{


        val farmerName = viewModel.insuredDetails.insuredInfo.insName
        val idno = viewModel.insuredDetails.insuredInfo.insID
        val farmerPhone = viewModel.insuredDetails.insuredInfo.insPhoneNumber

        if(com.dalverio.base.utils.CommonUtils.orDefaultEmpty(farmerName).isEmpty()){
            return Result.failure(Exception("请先录入客户名称！"))
        }
        if(com.dalverio.base.utils.CommonUtils.orDefaultEmpty(idno).isEmpty()){
            return Result.failure(Exception("请先录入证件号码！"))
        }
        if(com.dalverio.base.utils.CommonUtils.orDefaultEmpty(farmerPhone).isEmpty()){
            return Result.failure(Exception("请先录入联系电话！"))
        }

        // Exceptions from the request or from await are not caught here, so they reach the caller
        // instead of becoming Result.failure.
        val baseRes = yd.Await.await(
            app.api.ApiManager.getMainService()
                .selectFarmerSocial(SocialRequest("falseData",idno,farmerPhone,farmerName,1))
        )

        // data may be null, and it is wrapped as it is.
        val data = baseRes.data
        return Result.success(data)
    }

}
