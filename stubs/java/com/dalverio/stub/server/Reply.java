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
    /** A file's bytes sent as they are (with contentType) instead of the JSON body; null for JSON. */
    public final byte[] file;
    public final String contentType;

    private Reply(byte[] file, String contentType) {
        this.status = 200;
        this.body = null;
        this.file = file;
        this.contentType = contentType;
    }

    private Reply(int status, String code, JsonElement data, String msg) {
        this.status = status;
        this.file = null;
        this.contentType = "application/json; charset=utf-8";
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

    /** A file download (e.g. a PDF the app fetches by its url). */
    public static Reply file(byte[] bytes, String contentType) {
        return new Reply(bytes, contentType);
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
