/*
 * Loads the bank heads into bankOptions and turns an empty list into a failure; BankHeadQuery
 * wraps the call so that Java code can pass it to fire.
 */
package app.agri

import app.api2.ApiService
import retrofit2.await
import com.dalverio.base.model.KeyValue

suspend fun LoanApplyViewModel.queryBankHead(): Result<Any?> {
    val result = ApiService.userApi.queryBankHeads().await().data
    // Success carries only true, and callers read the options from the view model.
    val outcome: Result<Any?> = if (result.isEmpty()) {
        Result.failure(Exception("银行信息为空！"))
    } else {
        this.bankOptions = result.map { KeyValue(it.id, it.bankHeadName) }
        Result.success(true)
    }
    return outcome
}

/** Java form of [queryBankHead] for `fire(...)`: `new BankHeadQuery(viewModel, null)` runs it. */
class BankHeadQuery(private val viewModel: LoanApplyViewModel, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = viewModel.queryBankHead()
}
