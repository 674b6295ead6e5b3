/*
 * Immutable page of T results with a page number, page size and has-next flag, all fixed at
 * construction.
 */
package com.dalverio.survey.logic.model.response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PageNewModel<T> {
    private final boolean hasNextPage;
    private final List<T> list;
    private final int pageNum;
    private final int pageSize;

    public PageNewModel(int pageNum, int pageSize, boolean hasNextPage, List<T> list) {
        // Throws on a null list before assigning anything, so getList never returns null; the list
        // is held by reference, not copied.
        Intrinsics.checkNotNullParameter(list, "list");
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        // Taken as given and never derived from pageNum, pageSize or the list size, so it can
        // disagree with them.
        this.hasNextPage = hasNextPage;
        this.list = list;
    }

    public final boolean getHasNextPage() {
        return this.hasNextPage;
    }

    public final List<T> getList() {
        return this.list;
    }

    public final int getPageNum() {
        return this.pageNum;
    }

    public final int getPageSize() {
        return this.pageSize;
    }
}
