/*
 * Submits loanModel, returning success whenever the submit call completes without throwing.
 */
package app.agri

import app.api2.ApiService
import yd.k_2

suspend fun LoanApplyViewModel.applyLoan(): Result<Boolean> {
    k_2.a(ApiService.userApi.submitLoanApplication(loanModel))
    return Result.success(true)
}
