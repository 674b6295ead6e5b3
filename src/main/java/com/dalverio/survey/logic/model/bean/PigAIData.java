/*
 * Immutable bundle for a batch of pigs: a token, case number, org code, staff code, survey and
 * death times, and the list of Pig records. The six-argument constructor takes no token and calls
 * the masked constructor with mask 1. That constructor substitutes a fixed token string before
 * reaching the seven-argument constructor, which assigns the fields.
 */
package com.dalverio.survey.logic.model.bean;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PigAIData {
    private final String caseNo;
    private final String deadTime;
    private final String orgCode;
    /**
     * final fixes only the reference; the list and its Pig objects are stored as given and can
     * still change.
     */
    private final List<Pig> pigs;
    private final String staffCode;
    private final String surveyTime;
    private final String token;

    public PigAIData(String token, String caseNo, String orgCode, String staffCode, String surveyTime, String deadTime, List<Pig> pigs) {
        this.token = token;
        this.caseNo = caseNo;
        this.orgCode = orgCode;
        this.staffCode = staffCode;
        this.surveyTime = surveyTime;
        this.deadTime = deadTime;
        this.pigs = pigs;
    }

    // Callers leave the token out, which picks the default token (bit 1 of the constructor below).
    public PigAIData(String caseNo, String orgCode, String staffCode, String surveyTime, String deadTime, List<Pig> pigs) {
        this(null, caseNo, orgCode, staffCode, surveyTime, deadTime, pigs, 1, null);
    }

    public final String getCaseNo() {
        return this.caseNo;
    }

    public final String getDeadTime() {
        return this.deadTime;
    }

    public final String getOrgCode() {
        return this.orgCode;
    }

    public final List<Pig> getPigs() {
        return this.pigs;
    }

    public final String getStaffCode() {
        return this.staffCode;
    }

    public final String getSurveyTime() {
        return this.surveyTime;
    }

    public final String getToken() {
        return this.token;
    }

    // Bit 1 of defaultsMask selects the default token
    public PigAIData(String token, String caseNo, String orgCode, String staffCode, String surveyTime, String deadTime, List pigs, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 1 is tested and every other argument passes through unchanged. Mask 1 gives the
        // fixed token whatever token was passed, and mask 0 keeps the argument.
        this((defaultsMask & 1) != 0 ? "YOUR_API_TOKEN" : token, caseNo, orgCode, staffCode, surveyTime, deadTime, pigs);
    }
}
