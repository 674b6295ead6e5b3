/*
 * Pairs an untyped head value with a list of untyped body items, each stored as given.
 */
package com.dalverio.survey.logic.model.response;

import java.util.List;

public final class HeadBody {
    private List<? extends Object> body;
    private Object head;

    public final List<Object> getBody() {
        // The unchecked cast only retypes the stored reference; no elements are copied or checked,
        // and null passes through.
        return (List<Object>) this.body;
    }

    public final Object getHead() {
        return this.head;
    }

    public final void setBody(List<? extends Object> body) {
        this.body = body;
    }

    public final void setHead(Object head) {
        this.head = head;
    }
}
