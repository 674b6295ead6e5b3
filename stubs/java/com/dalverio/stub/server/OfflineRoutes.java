package com.dalverio.stub.server;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Offline work: the bank branch packages a surveyor keeps on the phone for work without a network
 * (tables "bankProvinces" and "banks", records shaped like the app's BankProvince and Bank), and the
 * upload of a survey that was finished offline (tblTask/taskSub, stored in "taskSubmissions").
 */
public final class OfflineRoutes implements Routes {
    private final Store store;

    public OfflineRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("system/getProvince", this::provinces);
        router.post("system/getBank", this::banks);
        // The survey's own submit serves the same path once its area has a route for it.
        if (router.find(Exchange.normalize("tblTask/taskSub")) == null) {
            router.post("tblTask/taskSub", this::submitTask);
        }
    }

    Reply provinces(Exchange ex) {
        ex.loginUser();
        return Reply.ok(store.table("bankProvinces"));
    }

    /** {province}: the branches of the province (its name). */
    Reply banks(Exchange ex) {
        ex.loginUser();
        String province = ex.required("province", "省份");
        if (store.find("bankProvinces", "province", province) == null) {
            throw new Fail("没有该省份的银行数据");
        }
        return Reply.ok(store.select("banks", b -> Json.is(b, "province", province)));
    }

    /**
     * TaskSubRequest {businessNo, startTime, data: Sub}: the finished survey of an open task the
     * user handles; the task is then done.
     */
    Reply submitTask(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject body = ex.body();
        String registNo = ex.text("businessNo");
        JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : null;
        if (registNo.isEmpty() && data != null && data.has("checkMain") && data.get("checkMain").isJsonObject()) {
            registNo = Json.str(data.getAsJsonObject("checkMain"), "registNo", "");
        }
        if (registNo.isEmpty() || data == null) {
            throw new Fail("提交数据不完整");
        }
        JsonObject task = store.find("tasks", "registNo", registNo);
        if (task == null || !TaskRoutes.handledBy(task, Json.str(user, "userCode"))) {
            throw new Fail("您不是该案件的处理人");
        }
        if (!TaskRoutes.isOpen(task)) {
            throw new Fail("该案件已提交，不能重复提交");
        }
        JsonObject row = new JsonObject();
        row.addProperty("registNo", registNo);
        row.addProperty("userCode", Json.str(user, "userCode"));
        row.addProperty("submitTime", Times.now());
        row.add("data", data);
        store.insert("taskSubmissions", row);
        task.addProperty("status", "1");
        task.addProperty("endTime", Times.now());
        return Reply.ok("提交成功");
    }

}
