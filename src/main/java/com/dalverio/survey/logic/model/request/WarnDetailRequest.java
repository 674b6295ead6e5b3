/*
 * Carries the single warnSn value of a warning-detail request; it starts as an empty string until
 * the setter replaces it.
 */
package com.dalverio.survey.logic.model.request;

import v8.Intrinsics;

public final class WarnDetailRequest {

    private String warnSn = "";

    public final String getWarnSn() {
        return this.warnSn;
    }

    public final void setWarnSn(String warnSn) {
        Intrinsics.h(warnSn, "<set-?>");
        this.warnSn = warnSn;
    }
}
