package app.preview;

import com.dalverio.survey.logic.model.response.TaskDetailResponse;

/**
 * Subclassing fixes TaskDetailResponse in the generic superclass, where reflection can read it.
 */
public final class TaskDetailToken extends h9.a_2<TaskDetailResponse> {
}
