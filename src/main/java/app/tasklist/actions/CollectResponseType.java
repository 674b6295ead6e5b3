/*
 * Gson type token that keeps the CollectResponse type for deserialization.
 */
package app.tasklist.actions;

import com.dalverio.survey.logic.model.response.CollectResponse;

public final class CollectResponseType extends com.google.gson.reflect.TypeToken<CollectResponse> {
}
