package com.dalverio.stub.server;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend server.
 *
 * The user record as the app reads it (com.dalverio.survey.logic.model.entity.User): every field
 * as text, "" when unset. The stored password and WeChat openid stay on the server. A
 * "{baseUrl}" in a stored value (e.g. fileBaseUrl) is replaced by the server's base URL.
 */
public final class Users {
    /** The fields of the app's User, in its order (password is left out on purpose). */
    static final String[] FIELDS = {
            "adminUrl", "checkSelfPermissions", "deptCode", "deptName", "email", "fileBaseUrl",
            "fileDeprecatedUrl", "imgPrefix", "linkUrl", "mobile", "phone", "picUrl", "sige",
            "testPermissions", "token", "userCode", "userName", "videoPermit", "selfPermit",
            "handlerFlag", "assistFlag", "messagePermit"};

    private Users() {
    }

    public static JsonObject view(JsonObject user, String token, String baseUrl) {
        JsonObject o = new JsonObject();
        for (String f : FIELDS) {
            String v = Json.str(user, f, "");
            o.addProperty(f, v.replace("{baseUrl}", baseUrl));
        }
        o.addProperty("token", token == null ? "" : token);
        return o;
    }
}
