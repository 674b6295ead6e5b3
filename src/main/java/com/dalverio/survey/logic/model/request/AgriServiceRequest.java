/*
 * Builds a paging query whose type and pageSize are fixed by the constructor, which passes both to
 * e_2.h first. title starts empty and currentPage starts at "1", and these two are the only values
 * that can change later.
 */
package com.dalverio.survey.logic.model.request;

import v8.e_2;

public final class AgriServiceRequest {
    private String currentPage;
    private final String pageSize;
    private String title;
    private final String type;

    public AgriServiceRequest(String type, String pageSize) {
        e_2.h(type, "type");
        e_2.h(pageSize, "pageSize");
        this.type = type;
        this.pageSize = pageSize;
        this.title = "";
        // The page number is text, so moving to the next page means storing a new string such as
        // "2".
        this.currentPage = "1";
    }

    public final String getCurrentPage() {
        return this.currentPage;
    }

    public final String getPageSize() {
        return this.pageSize;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final void setCurrentPage(String currentPage) {
        e_2.h(currentPage, "<set-?>");
        this.currentPage = currentPage;
    }

    public final void setTitle(String title) {
        e_2.h(title, "<set-?>");
        this.title = title;
    }
}
