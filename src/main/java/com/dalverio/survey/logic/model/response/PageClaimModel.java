/*
 * Immutable page of results: a list of T and two ints, all fixed at construction. The list must be
 * non-null, while the ints are stored without range checks.
 */
package com.dalverio.survey.logic.model.response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PageClaimModel<T> {
    private final List<T> agriLossList;
    private final int limitNum;
    private final int limitSize;

    public PageClaimModel(int limitNum, int limitSize, List<T> agriLossList) {
        // Throws on a null list before any field is set, so getAgriLossList never returns null;
        // the list is held by reference, not copied.
        Intrinsics.checkNotNullParameter(agriLossList, "agriLossList");
        this.limitNum = limitNum;
        this.limitSize = limitSize;
        this.agriLossList = agriLossList;
    }

    public final List<T> getAgriLossList() {
        return this.agriLossList;
    }

    public final int getLimitNum() {
        return this.limitNum;
    }

    public final int getLimitSize() {
        return this.limitSize;
    }
}
