/*
 * Immutable wrapper that pairs a code and a message with a PageModel payload, all fixed at
 * construction.
 */
package com.dalverio.survey.logic.model.response;

import v8.Intrinsics;

public final class BasePageResponse<T> {

    private final String code;

    private final PageModel<T> data;

    private final String msg;

    public BasePageResponse(String code, PageModel<T> pageModel, String msg) {
        Intrinsics.h(code, "code");
        // The PageModel argument goes through Intrinsics.h under the label "data" before it is
        // stored, just as code and msg do.
        Intrinsics.h(pageModel, "data");
        Intrinsics.h(msg, "msg");
        this.code = code;
        this.data = pageModel;
        this.msg = msg;
    }

    public final String getCode() {
        return this.code;
    }

    public final PageModel<T> getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }
}
