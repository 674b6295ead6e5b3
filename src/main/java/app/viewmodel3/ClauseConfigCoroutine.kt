package app.viewmodel3

import androidx.lifecycle.LiveDataScope
import com.blankj.utilcode.util.LogUtils

suspend fun LiveDataScope<String>.loadClauseConfig(
    viewModel: ClauseViewModel, orgId: String, riskCode: String, giConstants: String
) {
    // Any failure emits an empty string, so observers always receive a value.
    try {
        val clauses = viewModel.fetchClause(orgId, riskCode, giConstants)
        emit(clauses)
    } catch (e: Exception) {
        LogUtils.e(e)
        emit("")
    }
}
