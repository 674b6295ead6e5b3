package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Survey tasks (table "tasks", records shaped like the app's TaskResponse).
 */
public final class TaskRoutes implements Routes {
    /**
     * Task states that are still open; the app's own offline task query (TaskDao) lists these
     * as the unfinished ones. Any other state counts as done.
     */
    static final Set<String> OPEN_STATES = new HashSet<>(Arrays.asList("0", "2", "3", "5", "8", "9"));

    private final Store store;

    public TaskRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("tblTask/list", this::list);
        router.post("tblTask/taskTurn", this::turn);
        router.post("tblTask/taskTurnHandle", this::turnHandle);
        router.post("tblTask/taskOverview", this::overview);
        router.post("tblTask/updateCheckNature", this::updateCheckNature);
        router.post("tblTask/updateSendStatus", this::updateSendStatus);
        router.post("bi/offLineHouseholdData", this::householdData);
        router.post("farmerInformation/selectFarmers", this::selectFarmers);
        router.post("farmerInformation/chooseFarmer", this::chooseFarmer);
        router.post("surveyorInformation/redeployAssist", this::redeployAssist);
        router.post("surveyorInformation/removeRegistNo", this::removeFromAssist);
    }

    static boolean isOpen(JsonObject task) {
        return OPEN_STATES.contains(Json.str(task, "status", ""));
    }

    /** The user handles the task, or it is being transferred to them. */
    static boolean handledBy(JsonObject task, String userCode) {
        return Json.is(task, "handlerCode1", userCode) || (isOpen(task) && Json.is(task, "targetUserCode", userCode));
    }

    static boolean assistedBy(JsonObject task, String userCode) {
        return Json.is(task, "assistId", userCode);
    }

    /**
     * TaskListRequest: currentPage (from 1), pageSize (app default 5), status, registNo,
     * insuredName, reporterName, startTime, endTime, sort, orderBy, userCode. The tasks of the
     * logged-in user; status picks the list as the app asks for it: "0" open tasks the user
     * handles (or that are being transferred to them), "2" open tasks the user assists in (assist
     * accounts), "1" and "3" the done tasks of each. Text filters match a part of the field;
     * startTime/endTime bound the damage date. Newest damage first unless sort/orderBy name
     * another field and "asc"/"desc".
     */
    Reply list(Exchange ex) {
        JsonObject user = ex.loginUser();
        String userCode = Json.str(user, "userCode");
        String mode = ex.text("status");
        String registNo = ex.text("registNo");
        String insuredName = ex.text("insuredName");
        String reporterName = ex.text("reporterName");
        String start = ex.text("startTime");
        String end = ex.text("endTime");
        List<JsonObject> rows = store.select("tasks", t -> {
            boolean mine;
            switch (mode) {
                case "":
                    mine = handledBy(t, userCode) || assistedBy(t, userCode);
                    break;
                case "0":
                    mine = isOpen(t) && handledBy(t, userCode);
                    break;
                case "1":
                    mine = !isOpen(t) && Json.is(t, "handlerCode1", userCode);
                    break;
                case "2":
                    mine = isOpen(t) && assistedBy(t, userCode);
                    break;
                case "3":
                    mine = !isOpen(t) && assistedBy(t, userCode);
                    break;
                default:
                    mine = Json.is(t, "status", mode) && (handledBy(t, userCode) || assistedBy(t, userCode));
                    break;
            }
            return mine
                    && contains(t, "registNo", registNo)
                    && contains(t, "insuredName", insuredName)
                    && contains(t, "reporterName", reporterName)
                    && inDateRange(Json.str(t, "damageStartDate", ""), start, end);
        });
        rows.sort(order(ex.text("sort"), ex.text("orderBy")));
        return Reply.ok(Paging.page(rows, ex.integer("currentPage", 1), ex.integer("pageSize", 5)));
    }

    /** The task with the registNo of the request, or a failure naming it. */
    private JsonObject task(Exchange ex) {
        String registNo = ex.required("registNo", "报案号");
        JsonObject task = store.find("tasks", "registNo", registNo);
        if (task == null) {
            throw new Fail("案件不存在: " + registNo);
        }
        return task;
    }

    /** A task the logged-in user may see: one they handle, assist in or are being handed. */
    private JsonObject ownTask(Exchange ex) {
        String userCode = Json.str(ex.loginUser(), "userCode");
        JsonObject task = task(ex);
        if (!handledBy(task, userCode) && !assistedBy(task, userCode)) {
            throw new Fail("无权查看该案件");
        }
        return task;
    }

    /**
     * Hands an open task the user handles to another surveyor (registNo, userCode, targetUserCode):
     * the task goes to state "2" (being transferred) until the target accepts or rejects it.
     */
    Reply turn(Exchange ex) {
        String userCode = Json.str(ex.loginUser(), "userCode");
        JsonObject task = task(ex);
        String target = ex.required("targetUserCode", "接收人");
        JsonObject targetUser = store.user(target);
        if (!Json.is(task, "handlerCode1", userCode) || !isOpen(task)) {
            throw new Fail("只能转交本人处理中的任务");
        }
        if (Json.is(task, "status", "2")) {
            throw new Fail("任务转交中");
        }
        if (targetUser == null) {
            throw new Fail("接收人不存在: " + target);
        }
        if (target.equals(userCode)) {
            throw new Fail("不能转交给自己");
        }
        task.addProperty("turnFromStatus", Json.str(task, "status"));
        task.addProperty("status", "2");
        task.addProperty("targetUserCode", target);
        task.addProperty("targetUserName", Json.str(targetUser, "userName", ""));
        task.addProperty("updatedBy", userCode);
        return Reply.ok("转交成功");
    }

    /**
     * The answer of the surveyor a task is being transferred to (registNo, userCode, handle):
     * "1" takes the task over, "0" gives it back to its handler; either way the transfer ends.
     */
    Reply turnHandle(Exchange ex) {
        JsonObject user = ex.loginUser();
        String userCode = Json.str(user, "userCode");
        JsonObject task = task(ex);
        String handle = ex.text("handle");
        if (!Json.is(task, "status", "2") || !Json.is(task, "targetUserCode", userCode)) {
            throw new Fail("该任务没有转交给您");
        }
        if (!handle.equals("1") && !handle.equals("0")) {
            throw new Fail("处理方式错误: " + handle);
        }
        if (handle.equals("1")) {
            task.addProperty("handlerCode1", userCode);
            task.addProperty("handlerName1", Json.str(user, "userName", ""));
        }
        task.addProperty("status", Json.str(task, "turnFromStatus", "0"));
        task.remove("turnFromStatus");
        task.addProperty("targetUserCode", "");
        task.addProperty("targetUserName", "");
        task.addProperty("updatedBy", userCode);
        return Reply.ok(handle.equals("1") ? "已接收" : "已拒绝");
    }

    /**
     * The user's open tasks (userCode) counted by risk and by village: OverviewResponse's risk and
     * region lists of {riskOrRegion, handlerName, count}.
     */
    Reply overview(Exchange ex) {
        JsonObject user = ex.loginUser();
        String userCode = Json.str(user, "userCode");
        List<JsonObject> open = store.select("tasks", t -> isOpen(t) && handledBy(t, userCode));
        JsonObject data = new JsonObject();
        data.add("risk", countBy(open, "riskCnName", Json.str(user, "userName", "")));
        data.add("region", countBy(open, "villageName", Json.str(user, "userName", "")));
        return Reply.ok(data);
    }

    private static JsonArray countBy(List<JsonObject> tasks, String field, String handlerName) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject t : tasks) {
            counts.merge(Json.str(t, field, ""), 1, Integer::sum);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("riskOrRegion", e.getKey());
            row.addProperty("handlerName", handlerName);
            row.addProperty("count", String.valueOf(e.getValue()));
            out.add(row);
        }
        return out;
    }

    /** Survey modes of KeyValueKt.getNatureType: on site, video, self survey, mutual survey. */
    static final Set<String> NATURE_TYPES = new HashSet<>(Arrays.asList("1", "2", "3", "9"));

    /**
     * Changes the survey mode of an open task (registNo, checkNature), kept as the task's
     * checkNature and checkNatureType. A task in a redeployed assist survey keeps its mode.
     */
    Reply updateCheckNature(Exchange ex) {
        JsonObject task = ownTask(ex);
        String nature = ex.required("checkNature", "查勘方式");
        if (!NATURE_TYPES.contains(nature)) {
            throw new Fail("查勘方式错误: " + nature);
        }
        if (!isOpen(task)) {
            throw new Fail("案件已处理完毕");
        }
        if (Json.is(task, "redeployFlag", "1")) {
            throw new Fail("当前案件处于协查状态中,暂不能切换查勘方式!");
        }
        task.addProperty("checkNature", nature);
        task.addProperty("checkNatureType", nature);
        return Reply.ok();
    }

    /**
     * Sends a task to the farmer's mini-program (registNo, sendStatus 1, farmerName, farmerId) or
     * takes it back (sendStatus 0).
     */
    Reply updateSendStatus(Exchange ex) {
        JsonObject task = ownTask(ex);
        int sendStatus = ex.integer("sendStatus", -1);
        if (sendStatus != 0 && sendStatus != 1) {
            throw new Fail("发送状态错误");
        }
        task.addProperty("sendStatus", sendStatus);
        task.addProperty("farmerName", sendStatus == 1 ? ex.text("farmerName") : "");
        task.addProperty("farmerId", sendStatus == 1 ? ex.text("farmerId") : "");
        return Reply.ok();
    }

    /**
     * The farmers of a task's policy (registNo, policyNo) who are registered in the mini-program
     * (table "farmers", FarmerModel rows), to one of whom the task can be sent.
     */
    Reply selectFarmers(Exchange ex) {
        JsonObject task = ownTask(ex);
        String policyNo = Json.str(task, "policyNo", "");
        List<JsonObject> farmers = new ArrayList<>();
        for (JsonObject f : store.select("farmers", f -> Json.is(f, "policyNo", policyNo))) {
            farmers.add(farmerRow(f));
        }
        return Reply.ok(Json.array(farmers));
    }

    /**
     * The farmers registered in the mini-program (table "farmers") with the farmerName,
     * farmerIdentityNumber and farmerPhone of the request, each where given: the household switch
     * asks by a household's name and ID number, the verification by the farmer's phone. Answers
     * FarmerModel rows (the farmer's id under "id"); none when the household has not registered.
     */
    Reply chooseFarmer(Exchange ex) {
        ex.loginUser();
        String name = ex.text("farmerName");
        String idNumber = ex.text("farmerIdentityNumber");
        String phone = ex.text("farmerPhone");
        if (name.isEmpty() && idNumber.isEmpty() && phone.isEmpty()) {
            throw new Fail("请输入农户姓名、身份证号或手机号");
        }
        List<JsonObject> farmers = new ArrayList<>();
        for (JsonObject f : store.select("farmers", f -> (name.isEmpty() || Json.is(f, "farmerName", name))
                && (idNumber.isEmpty() || Json.is(f, "farmerIdentityNumber", idNumber))
                && (phone.isEmpty() || Json.is(f, "farmerPhone", phone)))) {
            farmers.add(farmerRow(f));
        }
        return Reply.ok(Json.array(farmers));
    }

    /** A FarmerModel row of a registered farmer (the farmer's id under "id"). */
    private static JsonObject farmerRow(JsonObject f) {
        JsonObject row = Json.pick(f, "farmerName", "farmerImage", "farmerPhone", "farmerType",
                "farmerIdentityNumber", "farmerIdentityType");
        row.addProperty("id", Json.str(f, "farmerId"));
        return row;
    }

    /** An open task the logged-in user handles. */
    private JsonObject handledTask(Exchange ex) {
        String userCode = Json.str(ex.loginUser(), "userCode");
        JsonObject task = task(ex);
        if (!Json.is(task, "handlerCode1", userCode) || !isOpen(task)) {
            throw new Fail("只能操作本人处理中的任务");
        }
        return task;
    }

    /** Hands the survey of a task to an assist (registNo, assistId): the assist works on it now. */
    Reply redeployAssist(Exchange ex) {
        JsonObject task = handledTask(ex);
        String assistId = ex.required("assistId", "协查员");
        task.addProperty("assistId", assistId);
        task.addProperty("redeployFlag", 1);
        return Reply.ok();
    }

    /** Takes a task back from its assist (registNo): the surveyor works on it again. */
    Reply removeFromAssist(Exchange ex) {
        JsonObject task = handledTask(ex);
        if (!Json.is(task, "redeployFlag", "1")) {
            throw new Fail("该任务未移交协查");
        }
        task.addProperty("assistId", "");
        task.addProperty("redeployFlag", 0);
        return Reply.ok();
    }

    /**
     * The offline household package of a case (businessNo, policyNo): a Base64 zip with one folder,
     * the case number, holding index.json (HouseIndex: the policy's households, each with its file)
     * and one HouseFile a household (its head: the household's fields from table "households").
     * A policy without stored households has its insured as the one household.
     */
    Reply householdData(Exchange ex) {
        String registNo = ex.required("businessNo", "业务号");
        JsonObject t = store.find("tasks", "registNo", registNo);
        if (t == null) {
            throw new Fail("案件不存在: " + registNo);
        }
        String policyNo = Json.str(t, "policyNo", "");
        List<JsonObject> households = new ArrayList<>(store.select("households", h -> Json.is(h, "policyNo", policyNo)));
        if (households.isEmpty()) {
            JsonObject h = new JsonObject();
            h.addProperty("familyNo", policyNo);
            h.addProperty("familyName", Json.str(t, "insuredName", ""));
            h.addProperty("identifyNumber", "");
            households.add(h);
        }
        JsonArray index = new JsonArray();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (JsonObject h : households) {
                String fileName = Json.str(h, "familyNo", "") + ".json";
                JsonObject item = new JsonObject();
                item.addProperty("fileName", fileName);
                item.addProperty("identifyNumber", Json.str(h, "identifyNumber", ""));
                item.addProperty("ifRegist", 0);
                item.addProperty("familyName", Json.str(h, "familyName", ""));
                item.addProperty("familyNo", Json.str(h, "familyNo", ""));
                item.addProperty("kindName", Json.str(h, "kindName", ""));
                item.addProperty("lossItemName", Json.str(h, "lossItemName", ""));
                item.addProperty("earNo", Json.str(h, "earNo", ""));
                index.add(item);
                JsonObject head = h.deepCopy();
                head.remove("id");
                head.remove("policyNo");
                JsonObject agri = new JsonObject();
                agri.add("head", head);
                agri.add("pubItems", new JsonObject());
                agri.add("body", new JsonArray());
                JsonArray agriList = new JsonArray();
                agriList.add(agri);
                JsonObject data = new JsonObject();
                data.addProperty("itemVerNo", "1.0");
                data.addProperty("jsVerNo", "1.0");
                data.add("showItem", new JsonArray());
                data.add("agriList", agriList);
                JsonObject file = new JsonObject();
                file.addProperty("returnCode", "0000");
                file.addProperty("returnDesc", "");
                file.add("data", data);
                zipEntry(zip, registNo + "/" + fileName, file);
            }
            JsonObject houseIndex = new JsonObject();
            houseIndex.addProperty("itemVerNo", "1.0");
            houseIndex.addProperty("jsVerNo", "1.0");
            houseIndex.add("index", index);
            zipEntry(zip, registNo + "/index.json", houseIndex);
        } catch (IOException e) {
            throw new Fail("离线数据生成失败");
        }
        return Reply.ok(Base64.getEncoder().encodeToString(bytes.toByteArray()));
    }

    private static void zipEntry(ZipOutputStream zip, String name, JsonObject content) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(Json.GSON.toJson(content).getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }

    private static boolean contains(JsonObject t, String field, String part) {
        return part.isEmpty() || Json.str(t, field, "").contains(part);
    }

    /** Compares the date part (first 10 characters) of the damage date with the bounds. */
    private static boolean inDateRange(String date, String start, String end) {
        String d = date.length() >= 10 ? date.substring(0, 10) : date;
        if (!start.isEmpty() && d.compareTo(start.length() >= 10 ? start.substring(0, 10) : start) < 0) {
            return false;
        }
        return end.isEmpty() || d.compareTo(end.length() >= 10 ? end.substring(0, 10) : end) <= 0;
    }

    private static Comparator<JsonObject> order(String sort, String orderBy) {
        String field = "damageStartDate";
        boolean asc = false;
        for (String s : new String[]{sort, orderBy}) {
            String l = s.toLowerCase(Locale.ROOT);
            if (l.equals("asc") || l.equals("desc")) {
                asc = l.equals("asc");
            } else if (!s.isEmpty()) {
                field = s;
            }
        }
        String f = field;
        Comparator<JsonObject> c = Comparator.comparing(t -> Json.str(t, f, ""));
        return asc ? c : c.reversed();
    }
}
