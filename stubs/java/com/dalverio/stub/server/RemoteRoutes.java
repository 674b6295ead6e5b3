package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Remote survey (table "remoteChecks", records shaped like the app's RemoteResponse): the farmer's
 * own account of a case (jsonData: checkMain, appCheckRecordDto, imgSumList, agriLosses ...) that
 * the surveyor who handles the task reviews, trims of photos, and then submits or returns; and a
 * video survey's record that the surveyor's preview sends to the farmer to confirm (status "8").
 */
public final class RemoteRoutes implements Routes {
    /** Waiting for the surveyor's review. */
    static final String WAITING = "0";
    /** Submitted by the surveyor: the task is done. */
    static final String SUBMITTED = "1";
    /** Returned to the farmer with a reason. */
    static final String RETURNED = "2";

    private final Store store;

    public RemoteRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("checkData/returnCheckData", this::record);
        router.post("checkData/submitCheck", this::submit);
        router.post("checkData/deleteImg", this::deleteImage);
    }

    /** The record of registNo, for the surveyor who handles its task. */
    private JsonObject mine(Exchange ex, String registNo) {
        JsonObject user = ex.loginUser();
        JsonObject record = store.find("remoteChecks", "registNo", registNo);
        if (record == null) {
            throw new Fail("该案件没有远程查勘数据");
        }
        JsonObject task = store.find("tasks", "registNo", registNo);
        if (task == null || !TaskRoutes.handledBy(task, Json.str(user, "userCode"))) {
            throw new Fail("您不是该案件的处理人");
        }
        return record;
    }

    /** {registNo}: the farmer's record as it stands, or no data when the case has none yet. */
    Reply record(Exchange ex) {
        String registNo = ex.required("registNo", "报案号");
        if (store.find("remoteChecks", "registNo", registNo) == null) {
            PreviewRoutes.ownOpenTask(store, registNo, Json.str(ex.loginUser(), "userCode"));
            return Reply.ok(null);
        }
        return Reply.ok(mine(ex, registNo));
    }

    /**
     * The record a video survey sends (back) to the farmer to confirm (status "8"), with the return
     * message when it is returned. Replaces the case's earlier record and answers with the stored one.
     */
    private Reply sendToFarmer(Exchange ex, String registNo) {
        PreviewRoutes.ownOpenTask(store, registNo, Json.str(ex.loginUser(), "userCode"));
        store.table("remoteChecks").removeIf(r -> Json.is(r, "registNo", registNo));
        JsonObject record = ex.body().deepCopy();
        record.addProperty("createTime", Times.now());
        store.insert("remoteChecks", record);
        return Reply.ok(record);
    }

    /**
     * A RemoteResponse: status "1" submits the reviewed jsonData (the task is then done), status
     * "2" returns the case to the farmer with returnMsg. Only a record still waiting for review can
     * be either.
     */
    Reply submit(Exchange ex) {
        JsonObject body = ex.body();
        String status = ex.text("status");
        if (!SUBMITTED.equals(status) && !RETURNED.equals(status)) {
            return sendToFarmer(ex, ex.required("registNo", "报案号"));
        }
        JsonObject record = mine(ex, ex.required("registNo", "报案号"));
        if (!Json.is(record, "status", WAITING)) {
            throw new Fail("该远程查勘已处理，不能重复提交");
        }
        String userCode = Json.str(ex.loginUser(), "userCode");
        if (RETURNED.equals(status)) {
            String reason = ex.text("returnMsg");
            if (reason.isEmpty()) {
                throw new Fail("退回原因不能为空");
            }
            record.addProperty("returnMsg", reason);
            record.addProperty("returnPersonCode", userCode);
        } else if (SUBMITTED.equals(status)) {
            JsonElement data = body.get("jsonData");
            if (data == null || !data.isJsonObject()) {
                throw new Fail("查勘数据不能为空");
            }
            JsonObject dto = data.getAsJsonObject().getAsJsonObject("appCheckRecordDto");
            if (dto == null || Json.str(dto, "lossOpinion", "").isEmpty()) {
                throw new Fail("核定损失意见不能为空");
            }
            record.add("jsonData", data);
            JsonObject task = store.find("tasks", "registNo", Json.str(record, "registNo"));
            task.addProperty("status", "1");
            task.addProperty("endTime", Times.now());
        }
        record.addProperty("status", status);
        return Reply.ok(record);
    }

    /** {registNo, picName}: takes one of the farmer's photos off the record. */
    Reply deleteImage(Exchange ex) {
        JsonObject record = mine(ex, ex.required("registNo", "报案号"));
        String picName = ex.required("picName", "图片名称");
        if (!Json.is(record, "status", WAITING)) {
            throw new Fail("该远程查勘已处理，不能删除照片");
        }
        JsonObject data = record.getAsJsonObject("jsonData");
        JsonArray images = data == null ? null : data.getAsJsonArray("imgSumList");
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                if (Json.is(images.get(i).getAsJsonObject(), "picName", picName)) {
                    images.remove(i);
                    return Reply.ok();
                }
            }
        }
        throw new Fail("图片不存在或已删除");
    }
}
