/*
 * Carries the login fields as private properties with plain getters and setters; the string fields
 * start empty and the flags start false.
 */
package com.dalverio.survey.logic.model.request;

/**
 * Account login request. The same object is sent to system/login and, when remembered, stored as
 * JSON in prefs "surveySp" under "loginRequest"; a WeChat login stores only wxLogin and openId.
 */
public final class LoginRequest extends BaseLoginRequest {
    private String userCode = "";
    /**
     * Already encrypted when set by LoginViewModel.login, so a stored request can be resent as is.
     */
    private String passWord = "";
    /**
     * False by default, so a request is stored only when the caller sets it.
     */
    private boolean rememberLogin;
    private boolean wxLogin;
    private String openId = "";

    public final String getUserCode() {
        return this.userCode;
    }

    /**
     * Setters store any value as given, null included, so the empty-string defaults hold only
     * until a setter runs.
     */
    public final void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public final String getPassWord() {
        return this.passWord;
    }

    public final void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public final boolean getRememberLogin() {
        return this.rememberLogin;
    }

    public final void setRememberLogin(boolean rememberLogin) {
        this.rememberLogin = rememberLogin;
    }

    public final boolean getWxLogin() {
        return this.wxLogin;
    }

    public final void setWxLogin(boolean wxLogin) {
        this.wxLogin = wxLogin;
    }

    public final String getOpenId() {
        return this.openId;
    }

    public final void setOpenId(String openId) {
        this.openId = openId;
    }
}
