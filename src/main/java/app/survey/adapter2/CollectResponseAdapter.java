/*
 * Gson TypeToken that captures the CollectResponse type for deserialization.
 */
package app.survey.adapter2;

import com.dalverio.survey.logic.model.response.CollectResponse;

public final class CollectResponseAdapter extends com.google.gson.reflect.TypeToken<CollectResponse> {
}
