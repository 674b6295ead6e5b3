/*
 * Wraps a single PolicyInfoResponse, which stays null until set and is held by reference.
 */
package com.dalverio.survey.logic.model.response;

public final class PolicyResponse {
    private PolicyInfoResponse policyInfoDto;

    public final PolicyInfoResponse getPolicyInfoDto() {
        return this.policyInfoDto;
    }

    public final void setPolicyInfoDto(PolicyInfoResponse policyInfoDto) {
        this.policyInfoDto = policyInfoDto;
    }
}
