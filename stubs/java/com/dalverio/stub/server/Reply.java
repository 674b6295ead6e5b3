package com.dalverio.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend server.
 *
 * The response envelope every endpoint answers with: {"code": "...", "data": ..., "msg": "..."},
 * code and msg as strings (BaseRes, BaseObjResponse, BaseArrayRes, BasePageResponse...).
 * network/json/JsonResponseBodyConverter treats only code "200" as success; on any other code
 * it shows data when that is a non-empty string, else msg. app.api.LoggingInterceptor sends
 * the user back to the login screen on code "-3".
 */
public final class Reply {
    public static final String OK = "200";
    public static final String FAIL = "500";
    public static final String EXPIRED = "-3";
    public static final String NOT_FOUND = "404";

    /** HTTP status; the envelope code carries the outcome, so this stays 200 unless the path is unknown. */
    public final int status;
    public final JsonObject body;

    private Reply(int status, String code, JsonElement data, String msg) {
        this.status = status;
        this.body = new JsonObject();
        body.addProperty("code", code);
        body.add("data", data);
        body.addProperty("msg", msg);
    }

    /** Success with data, which may be a JsonElement or any object Gson can write (null: no data). */
    public static Reply ok(Object data) {
        return new Reply(200, OK, Json.tree(data), "成功");
    }

    public static Reply ok() {
        return ok(null);
    }

    public static Reply fail(String code, String msg) {
        return new Reply(200, code, null, msg);
    }

    public static Reply fail(String msg) {
        return fail(FAIL, msg);
    }

    static Reply status(int status, String code, String msg) {
        return new Reply(status, code, null, msg);
    }
}
