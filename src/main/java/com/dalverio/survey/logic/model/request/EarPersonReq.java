/*
 * Carries a person query by name and identity number, with the handler code and name copied once
 * at construction from the "userSP" preferences via SPUtils. The page number starts at "1", and
 * the row count is fixed at "5" with no setter.
 */
package com.dalverio.survey.logic.model.request;

import com.blankj.utilcode.util.SPUtils;

public final class EarPersonReq {
    private String familyName = "";
    private String handlerCode;
    private String handlerName;
    private String identifyNumber = "";
    private String pageNo = "1";
    private final String rowsPerPage = "5";

    public EarPersonReq() {
        // Read only once here, so later changes to the stored user do not reach an existing
        // request. A null from getString becomes "", so both handler fields start non-null.
        String code = SPUtils.getInstance("userSP").getString("user_code");
        handlerCode = code == null ? "" : code;
        String name = SPUtils.getInstance("userSP").getString("user_name");
        handlerName = name != null ? name : "";
    }

    public final String getFamilyName() {
        return this.familyName;
    }

    public final void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public final String getHandlerCode() {
        return this.handlerCode;
    }

    public final void setHandlerCode(String handlerCode) {
        this.handlerCode = handlerCode;
    }

    public final String getHandlerName() {
        return this.handlerName;
    }

    public final void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public final String getIdentifyNumber() {
        return this.identifyNumber;
    }

    public final void setIdentifyNumber(String identifyNumber) {
        this.identifyNumber = identifyNumber;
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
