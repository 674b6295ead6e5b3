/*
 * Gson type token that keeps the TaskDetailResponse type for deserialization.
 */
package app.preview;

import com.dalverio.survey.logic.model.response.TaskDetailResponse;

public final class TaskDetailToken extends com.google.gson.reflect.TypeToken<TaskDetailResponse> {
}
