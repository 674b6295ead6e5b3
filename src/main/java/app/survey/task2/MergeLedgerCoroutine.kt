/*
 * Asks the server to merge ledgers for an ID card number and emits the resulting account id into a
 * LiveData scope.
 */
package app.survey.task2

import androidx.lifecycle.LiveDataScope
import app.api2.ApiService
import retrofit2.await

internal class MergeLedgerCoroutine(private val idCardNo: String) {
    suspend operator fun invoke(scope: LiveDataScope<String>) {
        try {
            val accountId = ApiService.fileApi.postMergeLedger(hashMapOf("idCardNo" to idCardNo))
                .await()
                .data.accountVO.id
            scope.emit(accountId)
        } catch (e: Exception) {
            // Any exception during the call or while reading the account id emits an empty string
            // instead of an error.
            scope.emit("")
        }
    }
}
