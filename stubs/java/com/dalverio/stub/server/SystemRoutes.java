package com.dalverio.stub.server;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend server.
 *
 * What the launch screen asks before anyone logs in: the newest app version record
 * (MessageApi.appUpdate) and the server clock (TicketApi.getSystemTime).
 */
public final class SystemRoutes implements Routes {
    private final Store store;

    public SystemRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("system/app/update", this::appUpdate);
        router.post("app/serviceFarmer/getSystemTimeForAPP", this::systemTime);
    }

    /**
     * The stored version record with the highest appCode, as AppInfo (appCode, appDownUrl,
     * appEdition, appExplain, appName, createTime, updateTime); the app itself decides with
     * AppInfo.canUpdate() whether it is newer than its own. No record: data null.
     */
    Reply appUpdate(Exchange ex) {
        JsonObject newest = null;
        long newestCode = Long.MIN_VALUE;
        for (JsonObject v : store.table("appVersions")) {
            long code = parseCode(Json.str(v, "appCode"));
            if (newest == null || code > newestCode) {
                newest = v;
                newestCode = code;
            }
        }
        if (newest == null) {
            return Reply.ok();
        }
        JsonObject info = Json.pick(newest, "appCode", "appDownUrl", "appEdition", "appExplain", "appName",
                "createTime", "updateTime");
        String url = Json.str(info, "appDownUrl");
        if (url != null) {
            info.addProperty("appDownUrl", url.replace("{baseUrl}", ex.server().baseUrl()));
        }
        return Reply.ok(info);
    }

    private static long parseCode(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The server's clock in milliseconds as decimal text, which the launch screen compares with
     * the phone's. The "clockOffsetMillis" setting shifts it (default 0).
     */
    Reply systemTime(Exchange ex) {
        long now = System.currentTimeMillis() + store.longSetting("clockOffsetMillis", 0);
        return Reply.ok(String.valueOf(now));
    }
}
