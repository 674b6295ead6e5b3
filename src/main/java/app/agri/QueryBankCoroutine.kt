/*
 * Loads the branch banks under the chosen bank head and stores them as rule options, with a
 * wrapper that lets Java code run the query inside a LiveData builder.
 */
package app.agri

import app.api2.ApiService
import retrofit2.await
import com.dalverio.base.model.KeyValue

suspend fun LoanApplyViewModel.queryBank(): Result<Any?> {
    // bankHead must be set first; with no head the !! throws instead of sending a request.
    val result = ApiService.userApi.queryBanks(mapOf("parentId" to bankHead?.key!!)).await().data
    val outcome: Result<Any?> = if (result.isEmpty()) {
        Result.failure(Exception("支行信息为空！"))
    } else {
        this.ruleOptions = result.map { KeyValue(it.id.toString(), it.bankName, it) }
        Result.success(true)
    }
    return outcome
}

/** Java form of [queryBank] for `liveData(...)`: `new BankBranchQueryCoroutine(viewModel, null)` emits its result. */
class BankBranchQueryCoroutine(private val viewModel: LoanApplyViewModel, completion: kotlin.coroutines.Continuation<*>?) :
    suspend (androidx.lifecycle.LiveDataScope<Result<Any?>>) -> Unit {
    override suspend fun invoke(scope: androidx.lifecycle.LiveDataScope<Result<Any?>>) = scope.emit(viewModel.queryBank())
}
