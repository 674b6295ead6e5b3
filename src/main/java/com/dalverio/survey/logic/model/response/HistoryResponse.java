/*
 * Wraps the list of History entries for a history result; the list starts null, and the setter
 * stores any list, null included, by reference.
 */
package com.dalverio.survey.logic.model.response;

import java.util.List;

public final class HistoryResponse {
    private List<History> appSurveyHistoryClaimDtos;

    public final List<History> getAppSurveyHistoryClaimDtos() {
        return this.appSurveyHistoryClaimDtos;
    }

    public final void setAppSurveyHistoryClaimDtos(List<History> appSurveyHistoryClaimDtos) {
        this.appSurveyHistoryClaimDtos = appSurveyHistoryClaimDtos;
    }
}
