/*
 * Immutable wrapper for a response whose payload is a list; code, data and msg are fixed at
 * construction and afterwards are only read.
 */
package com.dalverio.survey.logic.model.response;

import java.util.List;

import v8.Intrinsics;

public final class BaseArrayResponse<T> {

    private final String code;

    private final List<T> data;

    private final String msg;

    public BaseArrayResponse(String code, List<? extends T> data, String msg) {
        Intrinsics.h(code, "code");
        Intrinsics.h(data, "data");
        Intrinsics.h(msg, "msg");
        this.code = code;
        // The unchecked cast from List<? extends T> to List<T> copies nothing, so getData returns
        // the very list passed to the constructor.
        this.data = (List<T>) data;
        this.msg = msg;
    }

    public final String getCode() {
        return this.code;
    }

    public final List<T> getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }
}
