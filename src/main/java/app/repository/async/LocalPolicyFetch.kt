/*
 * Suspend function that loads a policy response by policy number and returns only its
 * policyInfoDto inside a success Result.
 */
package app.repository.async

import com.dalverio.survey.logic.model.response.PolicyInfoResponse
import com.dalverio.survey.logic.model.response.PolicyResponse
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class LocalPolicyFetch(
    private val policyNo: String, completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> Result<Any?> {
    private class PolicyTypeToken : TypeToken<PolicyResponse>() {}
    override suspend operator fun invoke(): Result<Any?> = coroutineScope {
        val response = async { loadPolicy(policyNo) }.await()
        // If the response is null, the result is a success holding null, not a failure.
        val policy = response?.policyInfoDto
        Result.success(policy)
    }
}
