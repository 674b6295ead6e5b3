/*
 * Mutable record of one ticket: identifiers, project, submitter contact details, status and
 * content text, plus a list of TicketAccept entries. The thirteen string fields start as empty
 * strings and each string setter throws on null, so those getters never return null. The
 * ticketAccepts list has no default and no check, so it stays null until set and is held by
 * reference. No method reads or changes another field, so setters can be called in any order.
 */
package com.dalverio.survey.logic.model.response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Issue2Response {
    /**
     * The only non-string field and the only one that starts null, so callers must check it before
     * iterating.
     */
    private List<TicketAccept> ticketAccepts;
    private String projectCode = "";
    private String favoriteStatus = "";
    private String acceptName = "";
    private String submitUser = "";
    private String contentDetail = "";
    private String qq = "";
    private String status = "";
    /**
     * Kept as text, so any parsing or ordering by time happens outside this class, in whatever
     * format the sender used.
     */
    private String submitTime = "";
    private String submitUserMobile = "";
    private String submitUserEmail = "";
    private String projectName = "";
    /**
     * ticketId and ticketCode are independent strings; nothing here links or checks one against
     * the other.
     */
    private String ticketId = "";
    private String ticketCode = "";

    public final String getAcceptName() {
        return this.acceptName;
    }

    public final String getContentDetail() {
        return this.contentDetail;
    }

    public final String getFavoriteStatus() {
        return this.favoriteStatus;
    }

    public final String getProjectCode() {
        return this.projectCode;
    }

    public final String getProjectName() {
        return this.projectName;
    }

    public final String getQq() {
        return this.qq;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getSubmitTime() {
        return this.submitTime;
    }

    public final String getSubmitUser() {
        return this.submitUser;
    }

    public final String getSubmitUserEmail() {
        return this.submitUserEmail;
    }

    public final String getSubmitUserMobile() {
        return this.submitUserMobile;
    }

    public final List<TicketAccept> getTicketAccepts() {
        return this.ticketAccepts;
    }

    public final String getTicketCode() {
        return this.ticketCode;
    }

    public final String getTicketId() {
        return this.ticketId;
    }

    public final void setAcceptName(String acceptName) {
        // Checks before assigning, so a rejected null leaves the old value in place; each of the
        // other string setters follows the same pattern.
        Intrinsics.checkNotNullParameter(acceptName, "<set-?>");
        this.acceptName = acceptName;
    }

    public final void setContentDetail(String contentDetail) {
        Intrinsics.checkNotNullParameter(contentDetail, "<set-?>");
        this.contentDetail = contentDetail;
    }

    public final void setFavoriteStatus(String favoriteStatus) {
        Intrinsics.checkNotNullParameter(favoriteStatus, "<set-?>");
        this.favoriteStatus = favoriteStatus;
    }

    public final void setProjectCode(String projectCode) {
        Intrinsics.checkNotNullParameter(projectCode, "<set-?>");
        this.projectCode = projectCode;
    }

    public final void setProjectName(String projectName) {
        Intrinsics.checkNotNullParameter(projectName, "<set-?>");
        this.projectName = projectName;
    }

    public final void setQq(String qq) {
        Intrinsics.checkNotNullParameter(qq, "<set-?>");
        this.qq = qq;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setSubmitTime(String submitTime) {
        Intrinsics.checkNotNullParameter(submitTime, "<set-?>");
        this.submitTime = submitTime;
    }

    public final void setSubmitUser(String submitUser) {
        Intrinsics.checkNotNullParameter(submitUser, "<set-?>");
        this.submitUser = submitUser;
    }

    public final void setSubmitUserEmail(String submitUserEmail) {
        Intrinsics.checkNotNullParameter(submitUserEmail, "<set-?>");
        this.submitUserEmail = submitUserEmail;
    }

    public final void setSubmitUserMobile(String submitUserMobile) {
        Intrinsics.checkNotNullParameter(submitUserMobile, "<set-?>");
        this.submitUserMobile = submitUserMobile;
    }

    public final void setTicketAccepts(List<TicketAccept> ticketAccepts) {
        // Stores the caller's list reference directly, so later changes to that list show through
        // getTicketAccepts; null is accepted.
        this.ticketAccepts = ticketAccepts;
    }

    public final void setTicketCode(String ticketCode) {
        Intrinsics.checkNotNullParameter(ticketCode, "<set-?>");
        this.ticketCode = ticketCode;
    }

    public final void setTicketId(String ticketId) {
        Intrinsics.checkNotNullParameter(ticketId, "<set-?>");
        this.ticketId = ticketId;
    }
}
