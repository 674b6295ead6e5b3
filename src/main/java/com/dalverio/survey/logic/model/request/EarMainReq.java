/*
 * Carries a family id with a page number that starts at "1" and a fixed row count.
 */
package com.dalverio.survey.logic.model.request;

public final class EarMainReq {
    private String familyID = "";
    private String pageNo = "1";
    private final String rowsPerPage;

    public EarMainReq() {
        // The row count is the decimal text of Integer.MAX_VALUE; it is final and has no setter.
        rowsPerPage = "2147483647";
    }

    public final String getFamilyID() {
        return this.familyID;
    }

    public final void setFamilyID(String familyID) {
        this.familyID = familyID;
    }

    public final String getPageNo() {
        return this.pageNo;
    }

    public final void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public final String getRowsPerPage() {
        return this.rowsPerPage;
    }
}
