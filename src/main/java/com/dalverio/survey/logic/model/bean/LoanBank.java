/*
 * Mutable holder for a bank's address, name, manager, phone and subordinate text, plus two int
 * fields, id and isMain, each with a getter and setter.
 */
package com.dalverio.survey.logic.model.bean;

public final class LoanBank {
    private String address = "";
    private String bankName = "";
    /**
     * id and isMain start at -99 rather than 0, so a bean whose setters were never called reports
     * -99, and a check against 0 will not see it as unset.
     */
    private int id = -99;
    private int isMain = -99;
    private String manager = "";
    private String phone = "";
    private String subordinate = "";

    public final String getAddress() {
        return address;
    }

    public final String getBankName() {
        return bankName;
    }

    public final int getId() {
        return id;
    }

    public final String getManager() {
        return manager;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getSubordinate() {
        return subordinate;
    }

    /**
     * isMain holds an int, not a boolean. Its accessors are isMain() and setMain(int), not
     * getIsMain and setIsMain.
     */
    public final int isMain() {
        return isMain;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMain(int isMain) {
        this.isMain = isMain;
    }

    public final void setManager(String manager) {
        this.manager = manager;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setSubordinate(String subordinate) {
        this.subordinate = subordinate;
    }
}
