/*
 * A serializable, final cache of survey input: twenty-two string fields that start empty plus one
 * AddressBook reference that starts null, each exposed through a plain getter and setter. Values
 * go in and come out unchanged, and the bean keeps no relation between paired fields, so callers
 * must keep them consistent themselves.
 */
package com.dalverio.survey.logic.model.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the stream id follows the class shape and changing the
 * fields breaks reading of instances stored earlier.
 */
public final class Survey1CacheBean  implements Serializable{

    private String ckxz = "";
    /**
     * sssl and ssslUnit are stored separately; nothing here checks that a quantity is numeric or
     * that a unit accompanies it.
     */
    private String ssslUnit = "";
    private String sssl = "";
    private String lossItemCode = "";
    private String lossItemName = "";
    private String cxyy = "";
    /**
     * cxyy and cxyyCode, like whh and whhStr, are set independently and can disagree if only one
     * of the pair is updated.
     */
    private String cxyyCode = "";
    private String cxsj = "";
    private String checkDate = "";
    private String ckdd = "";
    private String ywxz = "";
    private String bxzr = "";
    private String notBxzrReason = "";
    private String whh = "";
    private String whhStr = "";
    /**
     * Unlike every other field this one has no initializer, so it is null until setUser2Message is
     * called. If the stored object does not implement Serializable, serializing the bean throws
     * NotSerializableException; a null value serializes without error.
     */
    private AddressBook user2Message;
    private String spzl = "";
    private String ckjlb = "";
    private String bcsm = "";
    private String user1Code = "";
    private String user1Name = "";
    /**
     * gsje is held as text, so any arithmetic on it needs parsing by the caller.
     */
    private String gsje = "";
    private String startTime = "";

    public final String getBcsm() {
        return bcsm;
    }

    public final String getBxzr() {
        return bxzr;
    }

    public final String getCheckDate() {
        return checkDate;
    }

    public final String getCkdd() {
        return ckdd;
    }

    public final String getCkjlb() {
        return ckjlb;
    }

    public final String getCkxz() {
        return ckxz;
    }

    public final String getCxsj() {
        return cxsj;
    }

    public final String getCxyy() {
        return cxyy;
    }

    public final String getCxyyCode() {
        return cxyyCode;
    }

    public final String getGsje() {
        return gsje;
    }

    public final String getLossItemCode() {
        return lossItemCode;
    }

    public final String getLossItemName() {
        return lossItemName;
    }

    public final String getNotBxzrReason() {
        return notBxzrReason;
    }

    public final String getSpzl() {
        return spzl;
    }

    public final String getSssl() {
        return sssl;
    }

    public final String getSsslUnit() {
        return ssslUnit;
    }

    public final String getStartTime() {
        return startTime;
    }

    public final String getUser1Code() {
        return user1Code;
    }

    public final String getUser1Name() {
        return user1Name;
    }

    /**
     * Returns the same AddressBook instance that was stored, so changes a caller makes to it are
     * also seen through this bean.
     */
    public final AddressBook getUser2Message() {
        return user2Message;
    }

    public final String getWhh() {
        return whh;
    }

    public final String getWhhStr() {
        return whhStr;
    }

    public final String getYwxz() {
        return ywxz;
    }

    public final void setBcsm(String bcsm) {
        this.bcsm = bcsm;
    }

    public final void setBxzr(String bxzr) {
        this.bxzr = bxzr;
    }

    public final void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public final void setCkdd(String ckdd) {
        this.ckdd = ckdd;
    }

    public final void setCkjlb(String ckjlb) {
        this.ckjlb = ckjlb;
    }

    public final void setCkxz(String ckxz) {
        this.ckxz = ckxz;
    }

    public final void setCxsj(String cxsj) {
        this.cxsj = cxsj;
    }

    public final void setCxyy(String cxyy) {
        this.cxyy = cxyy;
    }

    public final void setCxyyCode(String cxyyCode) {
        this.cxyyCode = cxyyCode;
    }

    public final void setGsje(String gsje) {
        this.gsje = gsje;
    }

    public final void setLossItemCode(String lossItemCode) {
        this.lossItemCode = lossItemCode;
    }

    public final void setLossItemName(String lossItemName) {
        this.lossItemName = lossItemName;
    }

    public final void setNotBxzrReason(String notBxzrReason) {
        this.notBxzrReason = notBxzrReason;
    }

    public final void setSpzl(String spzl) {
        this.spzl = spzl;
    }

    public final void setSssl(String sssl) {
        this.sssl = sssl;
    }

    public final void setSsslUnit(String ssslUnit) {
        this.ssslUnit = ssslUnit;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setUser1Code(String user1Code) {
        this.user1Code = user1Code;
    }

    public final void setUser1Name(String user1Name) {
        this.user1Name = user1Name;
    }

    /**
     * Accepts null, which leaves the bean with no AddressBook again.
     */
    public final void setUser2Message(AddressBook user2Message) {
        this.user2Message = user2Message;
    }

    public final void setWhh(String whh) {
        this.whh = whh;
    }

    public final void setWhhStr(String whhStr) {
        this.whhStr = whhStr;
    }

    public final void setYwxz(String ywxz) {
        this.ywxz = ywxz;
    }
}
