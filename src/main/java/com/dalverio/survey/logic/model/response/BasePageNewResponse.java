/*
 * Immutable wrapper that pairs a code and a message with a PageNewModel payload, all fixed at
 * construction.
 */
package com.dalverio.survey.logic.model.response;

import v8.Intrinsics;

public final class BasePageNewResponse<T> {

    private final String code;

    private final PageNewModel<T> data;

    private final String msg;

    public BasePageNewResponse(String code, PageNewModel<T> pageModel, String msg) {
        Intrinsics.h(code, "code");
        // All three arguments, the PageNewModel included, go through Intrinsics.h before
        // assignment; the payload is labelled "data" there, matching getData.
        Intrinsics.h(pageModel, "data");
        Intrinsics.h(msg, "msg");
        this.code = code;
        this.data = pageModel;
        this.msg = msg;
    }

    public final String getCode() {
        return this.code;
    }

    public final PageNewModel<T> getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }
}
