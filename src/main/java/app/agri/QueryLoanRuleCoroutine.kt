/*
 * Fetches the loan products of the selected bank into cityOptions, each option keeping its record
 * for RuleSelectHandler; an empty list becomes a failure with a message.
 */
package app.agri

import app.api2.ApiService
import retrofit2.await
import com.dalverio.base.model.KeyValue

suspend fun LoanApplyViewModel.queryLoanRule(): Result<Any?> {
    val result = ApiService.userApi.queryLoanRules(mapOf("bankId" to selectedBank?.id.toString())).await().data
    val outcome: Result<Any?> = if (result.isEmpty()) {
        Result.failure(Exception("该支行产品信息为空！"))
    } else {
        this.cityOptions = result.map { KeyValue(it.id, it.loanName, it) }
        Result.success(true)
    }
    return outcome
}
