/*
 * Gson type token capturing PolicyResponse, so its full type is available at runtime.
 */
package app.preview;

import com.google.gson.reflect.TypeToken;

import com.dalverio.survey.logic.model.response.PolicyResponse;

public final class PolicyResponseType extends TypeToken<PolicyResponse> {}
