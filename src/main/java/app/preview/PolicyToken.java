/*
 * Gson type token that keeps the PolicyResponse type for deserialization.
 */
package app.preview;

import com.dalverio.survey.logic.model.response.PolicyResponse;

public final class PolicyToken extends com.google.gson.reflect.TypeToken<PolicyResponse> {
}
