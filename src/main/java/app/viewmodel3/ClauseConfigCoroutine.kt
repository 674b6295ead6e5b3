/*
 * Emits clause config text into a LiveData by calling ClauseViewModel.fetchClause. If that call
 * throws, it emits an empty string, so the observer still gets one value. The class adapts the
 * extension into a suspend function value that Java can hand to a liveData builder.
 */
package app.viewmodel3

import androidx.lifecycle.LiveDataScope
import com.blankj.utilcode.util.LogUtils

suspend fun LiveDataScope<String>.loadClauseConfig(
    viewModel: ClauseViewModel, orgId: String, riskCode: String, giConstants: String
) {
    try {
        val clauses = viewModel.fetchClause(orgId, riskCode, giConstants)
        emit(clauses)
    } catch (e: Exception) {
        LogUtils.e(e)
        emit("")
    }
}

/** Java form of [loadClauseConfig] for `liveData(...)`: `new ClauseConfigCoroutine(viewModel, comCode, version, riskCode, null)`. */
class ClauseConfigCoroutine(
    private val viewModel: ClauseViewModel, private val comCode: String, private val version: String,
    private val riskCode: String, completion: kotlin.coroutines.Continuation<*>?
) : suspend (LiveDataScope<String>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<String>) = scope.loadClauseConfig(viewModel, comCode, version, riskCode)
}
