package com.dalverio.stub.server;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Logging in by account (UserApi.login, system/login), by WeChat openid (UserApi.wxLogin), and
 * binding an openid to an account (UserApi.wxBind, with the check selectSurByUserCode before
 * it). A successful login opens a session whose token the app then sends in the "token" header.
 */
public final class LoginRoutes implements Routes {
    /** The app's WeChat login screen opens the binding screen when the failure says this. */
    static final String NOT_BOUND = "该微信未绑定账号，请先绑定";

    private final Store store;

    public LoginRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("system/login", this::login);
        router.post("surveyorInformation/getByOpenId.do", this::wxLogin);
        router.post("surveyorInformation/login.do", this::wxBind);
        router.post("surveyorInformation/selectSurByUserCode", this::selectSurByUserCode);
    }

    /**
     * LoginRequest: userCode, passWord (encrypted with the shared AES key, see Passwords), vCode,
     * and where and on which device: deviceId, province, city, district, fulAddress, latitude,
     * longitude. Answers the User with a fresh token.
     */
    Reply login(Exchange ex) {
        String userCode = ex.required("userCode", "账号");
        String passWord = ex.param("passWord", ex.param("password", ""));
        if (passWord.isEmpty()) {
            throw new Fail("密码不能为空");
        }
        JsonObject user = store.user(userCode);
        if (user == null || !Passwords.matches(passWord, Json.str(user, "passWord"), aesKey())) {
            throw new Fail("账号或密码错误");
        }
        return Reply.ok(openSession(ex, user, "account"));
    }

    /** WXLoginRequest: surveyorWechatOpenId plus the same location and device fields. */
    Reply wxLogin(Exchange ex) {
        String openId = ex.text("surveyorWechatOpenId");
        if (openId.isEmpty() || openId.equals("null")) {
            throw new Fail("微信openId不能为空");
        }
        JsonObject user = store.find("users", "surveyorWechatOpenId", openId);
        if (user == null) {
            throw new Fail(NOT_BOUND);
        }
        return Reply.ok(openSession(ex, user, "wechat"));
    }

    /**
     * Before binding, the app asks about the account (SlectSurByUserCodeRequest: surveyorSn,
     * surveyorWechatOpenId). Success means it is already bound to this openid; a failure that
     * contains "是否重新绑定" means another openid holds it and the app asks before rebinding; any
     * other failure lets the app bind at once.
     */
    Reply selectSurByUserCode(Exchange ex) {
        String userCode = ex.required("surveyorSn", "账号");
        String openId = ex.text("surveyorWechatOpenId");
        JsonObject user = store.user(userCode);
        if (user == null) {
            throw new Fail("账号不存在");
        }
        String bound = Json.str(user, "surveyorWechatOpenId", "");
        if (bound.isEmpty()) {
            throw new Fail("该账号未绑定微信");
        }
        if (bound.equals(openId)) {
            return Reply.ok("该账号已绑定当前微信");
        }
        throw new Fail("该账号已绑定其他微信，是否重新绑定？");
    }

    /**
     * WXBindingRequest: surveyorSn (account), surveyorPassword (plain, as the binding screen
     * sends it), surveyorWechatOpenId, registrationId. Binds the openid to the account, taking
     * it from any other account, and answers the User.
     */
    Reply wxBind(Exchange ex) {
        String userCode = ex.required("surveyorSn", "账号");
        String password = ex.required("surveyorPassword", "密码");
        String openId = ex.text("surveyorWechatOpenId");
        if (openId.isEmpty() || openId.equals("null")) {
            throw new Fail("微信openId不能为空");
        }
        JsonObject user = store.user(userCode);
        if (user == null || !password.equals(Json.str(user, "passWord"))) {
            throw new Fail("账号或密码错误");
        }
        for (JsonObject other : store.select("users", u -> Json.is(u, "surveyorWechatOpenId", openId))) {
            other.addProperty("surveyorWechatOpenId", "");
        }
        user.addProperty("surveyorWechatOpenId", openId);
        user.addProperty("registrationId", ex.text("registrationId"));
        return Reply.ok(Users.view(user, "", ex.server().baseUrl()));
    }

    private String aesKey() {
        return store.setting("aesKey", "");
    }

    /** Records the login (who, how, where, which device) and answers the user with a new token. */
    private JsonObject openSession(Exchange ex, JsonObject user, String way) {
        String userCode = Json.str(user, "userCode");
        JsonObject log = new JsonObject();
        log.addProperty("userCode", userCode);
        log.addProperty("way", way);
        log.addProperty("loginTime", Times.now());
        for (String f : new String[]{"deviceId", "province", "city", "district", "fulAddress", "latitude", "longitude"}) {
            log.addProperty(f, ex.text(f));
        }
        store.insert("loginLogs", log);
        return Users.view(user, store.openSession(userCode), ex.server().baseUrl());
    }
}
