package app.preview;

import app.reflect.TypeHolder;

import com.dalverio.survey.logic.model.response.PolicyResponse;

/**
 * Subclassing keeps PolicyResponse in the generic superclass for reflection.
 */
public final class PolicyResponseType extends TypeHolder<PolicyResponse> {}
