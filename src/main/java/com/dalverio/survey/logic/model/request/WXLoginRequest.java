/*
 * Adds a surveyorWechatOpenId property to the fields inherited from BaseLoginRequest; it starts as
 * an empty string and is replaced through its setter.
 */
package com.dalverio.survey.logic.model.request;

import v8.Intrinsics;

public final class WXLoginRequest extends BaseLoginRequest {

    private String surveyorWechatOpenId = "";

    public final String getSurveyorWechatOpenId() {
        return this.surveyorWechatOpenId;
    }

    public final void setSurveyorWechatOpenId(String surveyorWechatOpenId) {
        Intrinsics.h(surveyorWechatOpenId, "<set-?>");
        this.surveyorWechatOpenId = surveyorWechatOpenId;
    }
}
