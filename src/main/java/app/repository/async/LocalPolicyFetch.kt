package app.repository.async

import com.dalverio.survey.logic.model.response.PolicyInfoResponse
import com.dalverio.survey.logic.model.response.PolicyResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class LocalPolicyFetch(
    private val policyNo: String
) {
    private class PolicyTypeToken : TypeToken<PolicyResponse>() {}
    suspend operator fun invoke(): Result<PolicyInfoResponse?> = coroutineScope {
        val response = async { loadPolicy(policyNo) }.await()
        // Both a null response and a missing policyInfoDto give success(null), so callers cannot
        // tell them apart.
        val policy = response?.policyInfoDto
        Result.success(policy)
    }
}
