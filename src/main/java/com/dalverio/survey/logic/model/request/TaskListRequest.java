/*
 * Holds the filters, sort settings and paging of a task list query, with the user code filled in
 * once at construction. The constructor sets startTime, endTime and registNo to empty strings and
 * leaves status, insuredName, reporterName, sort, orderBy and currentPage null until their setters
 * run.
 */
package com.dalverio.survey.logic.model.request;

import app.calnovex.dao.UserPrefs;

/**
 * 任务列表
 */
public final class TaskListRequest {

    /**
     * A boxed Integer, so it is null until setCurrentPage is called; unboxing it before then
     * throws NullPointerException.
     */
    private Integer currentPage;

    private String status;
    //被保险人姓名
    private String insuredName;
    //报案人姓名
    private String reporterName;
    private String registNo;
    private String endTime;
    private String startTime;

    //排序参数
    private String sort;
    private String orderBy;

    /**
     * Final with no setter: it is read from UserPrefs.getCurrentUserCode() when the object is
     * built, so a request made before the current user changes keeps the old code.
     */
    private final String userCode;

    /**
     * Defaults to 5 both here and in the constructor; setPageSize accepts any int, zero and
     * negative included.
     */
    private int pageSize = 5;

    public TaskListRequest() {
        this.endTime = "";
        this.registNo = "";
        this.startTime = "";
        this.userCode = UserPrefs.getCurrentUserCode();
        this.pageSize = 5;
    }

    public final Integer getCurrentPage() {
        return this.currentPage;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final String getInsuredName() {
        return this.insuredName;
    }

    public final String getOrderBy() {
        return this.orderBy;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final String getRegistNo() {
        return this.registNo;
    }

    public final String getReporterName() {
        return this.reporterName;
    }

    public final String getSort() {
        return this.sort;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getUserCode() {
        return this.userCode;
    }

    public final void setCurrentPage(Integer num) {
        this.currentPage = num;
    }

    public final void setEndTime(String str) {
        this.endTime = str;
    }

    public final void setInsuredName(String str) {
        this.insuredName = str;
    }

    public final void setOrderBy(String str) {
        this.orderBy = str;
    }

    public final void setPageSize(int i) {
        this.pageSize = i;
    }

    public final void setRegistNo(String str) {
        this.registNo = str;
    }

    public final void setReporterName(String str) {
        this.reporterName = str;
    }

    public final void setSort(String str) {
        this.sort = str;
    }

    public final void setStartTime(String str) {
        this.startTime = str;
    }

    public final void setStatus(String str) {
        this.status = str;
    }

}
