/*
 * Immutable wrapper that pairs a code and a message with a PageClaimModel payload, all fixed at
 * construction.
 */
package com.dalverio.survey.logic.model.response;

import v8.Intrinsics;

public final class BasePageClaimResponse<T> {

    private final String code;

    private final PageClaimModel<T> data;

    private final String msg;

    public BasePageClaimResponse(String code, PageClaimModel<T> pageClaimModel, String msg) {
        Intrinsics.h(code, "code");
        // The payload parameter is named pageClaimModel, but it is passed to Intrinsics.h under
        // the label "data", which matches the field and its getter.
        Intrinsics.h(pageClaimModel, "data");
        Intrinsics.h(msg, "msg");
        this.code = code;
        this.data = pageClaimModel;
        this.msg = msg;
    }

    public final String getCode() {
        return this.code;
    }

    public final PageClaimModel<T> getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }
}
