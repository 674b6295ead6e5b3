/*
 * Groups three server responses, task detail, history and policy, into one object so they can be
 * passed around together; each is set and read through its own accessor pair.
 */
package com.dalverio.survey.logic.model.bean;

import com.dalverio.survey.logic.model.response.HistoryResponse;
import com.dalverio.survey.logic.model.response.PolicyInfoResponse;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;

public final class TaskDetailBean {

    /**
     * All three fields start null and are never checked, so readers must handle a response that
     * was not set.
     */
    private TaskDetailResponse taskDetail;

    private HistoryResponse history;

    private PolicyInfoResponse policy;

    public final HistoryResponse getHistory() {
        return this.history;
    }

    public final PolicyInfoResponse getPolicy() {
        return this.policy;
    }

    public final TaskDetailResponse getTaskDetail() {
        return this.taskDetail;
    }

    public final void setHistory(HistoryResponse history) {
        this.history = history;
    }

    public final void setPolicy(PolicyInfoResponse policy) {
        this.policy = policy;
    }

    public final void setTaskDetail(TaskDetailResponse taskDetail) {
        this.taskDetail = taskDetail;
    }
}
