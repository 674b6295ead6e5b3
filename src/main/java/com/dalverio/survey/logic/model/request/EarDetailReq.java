/*
 * Carries proposal, policy and business numbers with paging values for a detail query, all as
 * Strings that start as "".
 */
package com.dalverio.survey.logic.model.request;

public final class EarDetailReq {
    private String proposalNo = "";
    private String policyNo = "";
    private String bussNo= "";
    /**
     * pageNo and rowsPerPage are text and start empty, unlike EarMainReq and EarPersonReq, which
     * start pageNo at "1"; nothing here parses or checks them as numbers.
     */
    private String pageNo = "";
    private String rowsPerPage = "";

    public final String getBussNo() {
        return this.bussNo;
    }

    public final void setBussNo(String bussNo) {
        this.bussNo = bussNo;
    }

    public final String getPageNo() {
        return this.pageNo;
    }

    public final void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public final String getPolicyNo() {
        return this.policyNo;
    }

    public final void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public final String getProposalNo() {
        return this.proposalNo;
    }

    public final void setProposalNo(String proposalNo) {
        this.proposalNo = proposalNo;
    }

    public final String getRowsPerPage() {
        return this.rowsPerPage;
    }

    public final void setRowsPerPage(String rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }
}
