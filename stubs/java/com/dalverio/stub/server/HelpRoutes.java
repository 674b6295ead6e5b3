package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * The work tickets a user raises with the support desk ("tickets", shaped like Issue2Response:
 * ticketId, ticketCode, userCode, submitUser, submitUserEmail, submitUserMobile, qq, contentDetail,
 * status "0" pending / "1" accepted / "2" solved / "3" closed, submitTime, projectName, plus
 * accepts (TicketAccept) and detailLogs (DetailLogs: the replies, itemType 1 from the desk, 2 from
 * the user)), and the pictures put into a ticket's text ("ticketPics": id, base64), fetched back
 * from ticketSystem/ticketPic?id=. The help list itself (findHelpList, addHelpNum) is UserRoutes'.
 */
public final class HelpRoutes implements Routes {
    private final Store store;

    public HelpRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("ticketSystem/selectList", this::tickets);
        router.post("ticketSystem/addNewTicket", this::addTicket);
        router.post("ticketSystem/selectDetail", this::ticketDetail);
        router.post("ticketSystem/clientReplyTicketById", this::reply);
        router.post("ticketSystem/ticketPicUpload", this::uploadPicture);
        router.get("ticketSystem/ticketPic", this::picture);
    }

    /** {pageNum, pageSize}: the logged-in user's tickets, newest first, as a page (list of Issue2Response). */
    Reply tickets(Exchange ex) {
        JsonObject user = ex.loginUser();
        String userCode = Json.str(user, "userCode");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.select("tickets", t -> Json.is(t, "userCode", userCode))) {
            rows.add(ticket(t));
        }
        rows.sort((a, b) -> Json.str(b, "submitTime", "").compareTo(Json.str(a, "submitTime", "")));
        return Reply.ok(Paging.pageInfo(rows, ex.integer("pageNum", 1), ex.integer("pageSize", 10)));
    }

    /**
     * Issue2Req {userCode, submitUser, submitUserEmail, submitUserMobile, qq, contentDetail}: a new
     * pending ticket of the logged-in user, its submitter its first accept entry.
     */
    Reply addTicket(Exchange ex) {
        JsonObject user = ex.loginUser();
        String content = ex.required("contentDetail", "工单内容");
        long id = store.nextId("tickets");
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("ticketId", String.valueOf(id));
        t.addProperty("ticketCode", String.format("GD%s%04d", Times.now().substring(0, 10).replace("-", ""), id));
        t.addProperty("userCode", Json.str(user, "userCode"));
        t.addProperty("submitUser", ex.param("submitUser", Json.str(user, "userName", "")));
        t.addProperty("submitUserEmail", ex.text("submitUserEmail"));
        t.addProperty("submitUserMobile", ex.text("submitUserMobile"));
        t.addProperty("qq", ex.text("qq"));
        t.addProperty("contentDetail", content);
        t.addProperty("status", "0");
        t.addProperty("submitTime", Times.now());
        t.addProperty("projectName", store.setting("ticketProject", "查勘移动端"));
        t.addProperty("projectCode", store.setting("ticketProjectCode", "survey-app"));
        JsonObject submitter = new JsonObject();
        submitter.addProperty("acceptId", 1);
        submitter.addProperty("userCode", Json.str(user, "userCode"));
        submitter.addProperty("userName", Json.str(t, "submitUser"));
        submitter.addProperty("mobile", Json.str(t, "submitUserMobile"));
        submitter.addProperty("phone", Json.str(t, "submitUserMobile"));
        submitter.addProperty("qq", Json.str(t, "qq"));
        JsonArray accepts = new JsonArray();
        accepts.add(submitter);
        t.add("accepts", accepts);
        t.add("detailLogs", new JsonArray());
        store.insert("tickets", t);
        return Reply.ok();
    }

    /** {ticketCode}: TicketDetail {ticket, accepts, detailLogs (oldest first)} of one of the user's tickets. */
    Reply ticketDetail(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject t = owned(user, "ticketCode", ex.required("ticketCode", "工单编号"));
        JsonObject o = new JsonObject();
        o.add("ticket", ticket(t));
        o.add("accepts", list(t, "accepts"));
        o.add("detailLogs", list(t, "detailLogs"));
        return Reply.ok(o);
    }

    /** {ticketId, contentDetail, userCode}: adds the user's reply to the ticket's log; a closed ticket takes none. */
    Reply reply(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject t = owned(user, "ticketId", ex.required("ticketId", "工单"));
        String content = ex.required("contentDetail", "回复内容");
        if (Json.is(t, "status", "3")) {
            throw new Fail("工单已关闭");
        }
        JsonArray logs = list(t, "detailLogs");
        JsonObject log = new JsonObject();
        log.addProperty("logId", Json.str(t, "ticketId") + "-" + (logs.size() + 1));
        log.addProperty("ticketCode", Json.str(t, "ticketCode"));
        log.addProperty("contentDetail", content);
        log.addProperty("operatingUser", Json.str(user, "userCode"));
        log.addProperty("userName", Json.str(user, "userName", ""));
        log.addProperty("operatingTime", Times.now());
        log.addProperty("operatingUserType", 2);
        log.addProperty("contentType", 1);
        log.addProperty("status", Json.str(t, "status"));
        log.addProperty("itemType", 2);
        logs.add(log);
        t.add("detailLogs", logs);
        return Reply.ok();
    }

    /** {base64}: keeps the picture and answers TicketPicResponse {data: where to fetch it, id}. */
    Reply uploadPicture(Exchange ex) {
        ex.loginUser();
        String base64 = ex.required("base64", "图片");
        try {
            Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new Fail("图片格式错误");
        }
        JsonObject row = new JsonObject();
        row.addProperty("base64", base64);
        store.insert("ticketPics", row);
        String id = Json.str(row, "id");
        JsonObject o = new JsonObject();
        o.addProperty("data", ex.server().baseUrl() + "ticketSystem/ticketPic?id=" + id);
        o.addProperty("id", Integer.parseInt(id));
        return Reply.ok(o);
    }

    /** ?id=: the bytes of an uploaded ticket picture. */
    Reply picture(Exchange ex) {
        JsonObject row = store.find("ticketPics", "id", ex.required("id", "图片"));
        if (row == null) {
            return Reply.status(404, Reply.NOT_FOUND, "图片不存在");
        }
        return Reply.file(Base64.getMimeDecoder().decode(Json.str(row, "base64")), "image/jpeg");
    }

    /** The ticket whose field holds value, when it is the user's; fails otherwise. */
    private JsonObject owned(JsonObject user, String field, String value) {
        JsonObject t = store.find("tickets", field, value);
        if (t == null || !Json.is(t, "userCode", Json.str(user, "userCode"))) {
            throw new Fail("工单不存在");
        }
        return t;
    }

    private static JsonObject ticket(JsonObject t) {
        return Json.pick(t, "ticketId", "ticketCode", "submitUser", "submitUserEmail", "submitUserMobile", "qq",
                "contentDetail", "status", "submitTime", "projectName", "projectCode", "acceptName");
    }

    private static JsonArray list(JsonObject t, String name) {
        return t.has(name) && t.get(name).isJsonArray() ? t.getAsJsonArray(name) : new JsonArray();
    }
}
