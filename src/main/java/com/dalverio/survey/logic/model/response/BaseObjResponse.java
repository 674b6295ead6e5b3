/*
 * Immutable wrapper for a response that carries a single object payload together with a code and a
 * message string.
 */
package com.dalverio.survey.logic.model.response;

import v8.Intrinsics;

public final class BaseObjResponse<T> {

    private final String code;

    private final T data;

    private final String msg;

    public BaseObjResponse(String code, T data, String msg) {
        Intrinsics.h(code, "code");
        Intrinsics.h(msg, "msg");
        this.code = code;
        // Only code and msg go through Intrinsics.h; data is assigned as passed, so getData can
        // return null.
        this.data = data;
        this.msg = msg;
    }

    public final String getCode() {
        return this.code;
    }

    public final T getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }
}
