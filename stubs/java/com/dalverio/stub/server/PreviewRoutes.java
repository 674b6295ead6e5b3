package com.dalverio.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * The end of a survey: the submitted survey (tblTask/taskSub, table "taskSubs",
 * records {registNo, userCode, submitTime, request}), which closes the task in "tasks" and makes
 * it a finished claim (TaskedRoutes.submitted).
 */
public final class PreviewRoutes implements Routes {
    private final Store store;

    public PreviewRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("tblTask/taskSub", this::taskSub);
    }

    /**
     * An open task of the case that the user handles or assists in; fails with the reason
     * otherwise.
     */
    static JsonObject ownOpenTask(Store store, String registNo, String userCode) {
        JsonObject task = store.find("tasks", "registNo", registNo);
        if (task == null || !(TaskRoutes.handledBy(task, userCode) || TaskRoutes.assistedBy(task, userCode))) {
            throw new Fail("任务不存在");
        }
        if (!TaskRoutes.isOpen(task)) {
            throw new Fail("任务已提交，不能重复提交");
        }
        return task;
    }

    /**
     * TaskSubRequest: businessNo (the case's report number), startTime and data (the survey:
     * checkMain with checkDate and surveyLoss, the loss items, the visit feedback ...). Stores
     * the submission and closes the task: status "1", the check date, the survey loss and the end
     * time, so the done lists show it; its finished claim answers the finished-task detail.
     */
    Reply taskSub(Exchange ex) {
        JsonObject user = ex.loginUser();
        String userCode = Json.str(user, "userCode");
        JsonObject body = ex.body();
        String registNo = Json.str(body, "businessNo", "");
        if (registNo.isEmpty()) {
            throw new Fail("报案号不能为空");
        }
        JsonElement data = body.get("data");
        if (data == null || !data.isJsonObject()) {
            throw new Fail("查勘信息不能为空");
        }
        JsonObject task = ownOpenTask(store, registNo, userCode);
        String now = Times.now();
        JsonObject row = new JsonObject();
        row.addProperty("registNo", registNo);
        row.addProperty("userCode", userCode);
        row.addProperty("submitTime", now);
        row.add("request", body);
        store.insert("taskSubs", row);

        JsonElement checkMainElement = data.getAsJsonObject().get("checkMain");
        JsonObject checkMain = checkMainElement != null && checkMainElement.isJsonObject()
                ? checkMainElement.getAsJsonObject() : new JsonObject();
        String checkDate = Json.str(checkMain, "checkDate", "");
        task.addProperty("checkDate", checkDate.isEmpty() || checkDate.equals("null") ? now : checkDate);
        String surveyLoss = Json.str(checkMain, "surveyLoss", "");
        try {
            task.addProperty("surveyLoss", Double.parseDouble(surveyLoss));
        } catch (NumberFormatException e) {
            task.addProperty("surveyLoss", 0);
        }
        task.addProperty("status", "1");
        task.addProperty("endTime", now);
        task.addProperty("updatedBy", userCode);
        TaskedRoutes.submitted(store, task, data.getAsJsonObject());
        return Reply.ok();
    }
}
