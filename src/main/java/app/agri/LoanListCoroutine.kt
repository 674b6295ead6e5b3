/*
 * Loads the loan list for the stored user code and wraps its rows in a Result for LoanListQuery
 * callers.
 */
package app.agri

import app.api2.ApiService
import com.dalverio.survey.logic.model.bean.LoanModel
import com.blankj.utilcode.util.SPUtils
import yd.k_2

suspend fun queryList(): Result<List<LoanModel>> {
    // The code is read on every call, so the latest stored user is sent.
    val appSurv = SPUtils.getInstance("userSP").getString("user_code") ?: ""
    val params = mapOf("appSurv" to appSurv)
    return Result.success(k_2.a(ApiService.userApi.queryLoanList(params)).data.list)
}

/** Java form of [queryList] for `fire(...)`: `new LoanListQuery(null)` runs it. */
class LoanListQuery(completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = queryList()
}
