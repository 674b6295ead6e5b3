/*
 * Implements a suspending function type so Java code can pass an instance to liveData. Each run
 * calls SelectFarmerSocialCoroutine for the view model and emits exactly one Result into the
 * scope.
 */
package viewmodel

import androidx.lifecycle.LiveDataScope
import app.insurance.viewmodel.InsuranceFormViewModel
import app.insurance.viewmodel.SelectFarmerSocialCoroutine
import kotlin.coroutines.Continuation

/**
 * Java form of the insured page's social-card lookup for `liveData(...)`:
 * `new FetchInsuredInfoCoroutine(viewModel, null)`. Emits the lookup's result; a failed request
 * is emitted as a failure, whose message the page shows.
 */
class FetchInsuredInfoCoroutine(private val viewModel: InsuranceFormViewModel, completion: Continuation<*>?) :
    suspend (LiveDataScope<Result<Any?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<Any?>>) {
        // Any Exception from the lookup becomes Result.failure, so the LiveData still gets a value
        // instead of the coroutine ending on the error.
        val result = try {
            SelectFarmerSocialCoroutine(viewModel)()
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
