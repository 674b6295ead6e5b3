/*
 * Holds a kind name, an amount and a premium as nullable strings with no defaults or checks;
 * PolicyInfoResponse and ReportPolicyModel keep lists of these.
 */
package com.dalverio.survey.logic.model.response;

public final class KindInfoDtos {
    private String kindName;
    private String aomount;
    private String premium;

    /**
     * Returns the text as stored; callers must parse it themselves if they need a number.
     */
    public final String getAomount() {
        return this.aomount;
    }

    public final String getKindName() {
        return this.kindName;
    }

    public final String getPremium() {
        return this.premium;
    }

    public final void setAomount(String aomount) {
        this.aomount = aomount;
    }

    public final void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public final void setPremium(String premium) {
        this.premium = premium;
    }
}
