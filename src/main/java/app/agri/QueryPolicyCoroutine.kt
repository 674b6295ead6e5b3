/*
 * Queries policies by the applicant's name and identity document, sending an empty telephone, and
 * wraps whatever data comes back as a success.
 */
package app.agri

import app.api2.ApiService
import retrofit2.await

suspend fun LoanApplyViewModel.queryPolicy(): Result<Any?> {
    val params = mapOf(
        "familyName" to loanModel.applyName,
        "identifyType" to idType.key,
        "identifyNumber" to loanModel.applyIdNumber,
        "telephone" to ""
    )
    val result = ApiService.feedbackApi.queryPolicy(params).await().data
    return Result.success(result)
}
