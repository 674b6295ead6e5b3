/*
 * Holds the four values sent in a binding request as mutable properties. registrationId starts as
 * an empty string. The surveyor password, serial number and open-id fields start null, and their
 * setters store whatever is passed, null included.
 */
package com.dalverio.survey.logic.model.request;

import v8.Intrinsics;

public final class WXBindingRequest {

    /**
     * This is the only property with a non-null default, and its setter alone passes the value
     * through Intrinsics.h before storing it.
     */
    private String registrationId = "";
    private String surveyorPassword;
    private String surveyorSn;
    private String surveyorWechatOpenId;

    public final String getRegistrationId() {
        return registrationId;
    }

    public final String getSurveyorPassword() {
        return surveyorPassword;
    }

    public final String getSurveyorSn() {
        return surveyorSn;
    }

    public final String getSurveyorWechatOpenId() {
        return surveyorWechatOpenId;
    }

    public final void setRegistrationId(String registrationId) {
        Intrinsics.h(registrationId, "<set-?>");
        this.registrationId = registrationId;
    }

    public final void setSurveyorPassword(String surveyorPassword) {
        this.surveyorPassword = surveyorPassword;
    }

    public final void setSurveyorSn(String surveyorSn) {
        this.surveyorSn = surveyorSn;
    }

    public final void setSurveyorWechatOpenId(String surveyorWechatOpenId) {
        this.surveyorWechatOpenId = surveyorWechatOpenId;
    }
}
