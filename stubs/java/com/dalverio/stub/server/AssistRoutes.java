/*
 * The assist handlers share ownAssists, which requires a login and keeps only the assists whose
 * createBy is that user's code, so a surveyor sees only the assists they added. withTaskCount
 * copies such a row, drops surveyorPassword and adds the number of open tasks naming its
 * surveyorSn. uploadImg keys photos by phone and type, not by assist, so bySn finds them through
 * the assist's surveyorPhone. saveSharePic checks every recipient and decodes or takes every
 * picture before inserting any sharedPics row, so a bad item leaves no rows. It then inserts one
 * row per recipient and picture. picList reads those rows back in reverse insertion order, and
 * assistList likewise reverses its matches by inserting each at the front.
 */
package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Assist surveyors (table "assists", records shaped like the app's SurveyInformation; their photos in
 * "assistImages") and the colleagues' address book (from table "users"). An assist's surveyorSn is the
 * user code the tasks' assistId names. Images shared with colleagues are kept in "sharedPics", one row a
 * recipient.
 */
public final class AssistRoutes implements Routes {
    private final Store store;

    public AssistRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("surveyorInformation/assistList", this::assistList);
        router.post("surveyorInformation/getSurveyorInfoByPhone", this::byPhone);
        router.post("surveyorInformation/getSurveyorInfoBySn", this::bySn);
        router.post("surveyorInformation/uploadImg", this::uploadImg);
        router.post("surveyorInformation/saveAssist", this::saveAssist);
        router.post("system/mailList", this::mailList);
        router.post("picShare/saveSharePic", this::saveSharePic);
        router.post("picShare/getPicList", this::picList);
    }

    /** The assists the logged-in surveyor added. */
    private List<JsonObject> ownAssists(Exchange ex) {
        String userCode = Json.str(ex.loginUser(), "userCode");
        return store.select("assists", a -> Json.is(a, "createBy", userCode));
    }

    /**
     * AssistListReq: surveyorName, surveyorPhone (parts of the field), auditStatus (exact, "" for any),
     * currentPage, pageSize. The user's own assists, newest first, as a PageNewModel.
     */
    Reply assistList(Exchange ex) {
        String name = ex.text("surveyorName");
        String phone = ex.text("surveyorPhone");
        String audit = ex.text("auditStatus");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : ownAssists(ex)) {
            if ((name == null || Json.str(a, "surveyorName", "").contains(name))
                    && (phone == null || Json.str(a, "surveyorPhone", "").contains(phone))
                    && (audit == null || audit.isEmpty() || Json.is(a, "auditStatus", audit))) {
                found.add(0, withTaskCount(a));
            }
        }
        return Reply.ok(Paging.pageInfo(found, ex.integer("currentPage", 1), ex.integer("pageSize", 10)));
    }

    /** One of the user's assists by phone (surveyorPhone); null data when none has it. */
    Reply byPhone(Exchange ex) {
        String phone = ex.required("surveyorPhone", "手机号");
        for (JsonObject a : ownAssists(ex)) {
            if (Json.is(a, "surveyorPhone", phone)) {
                return Reply.ok(withTaskCount(a));
            }
        }
        return Reply.ok(null);
    }

    /** One of the user's assists (surveyorSn) with its photos and open task count. */
    Reply bySn(Exchange ex) {
        String sn = ex.required("surveyorSn", "协查员编号");
        for (JsonObject a : ownAssists(ex)) {
            if (Json.is(a, "surveyorSn", sn)) {
                JsonObject out = withTaskCount(a);
                String phone = Json.str(a, "surveyorPhone", "");
                List<JsonObject> images = new ArrayList<>();
                for (JsonObject img : store.select("assistImages", i -> Json.is(i, "phone", phone))) {
                    images.add(Json.pick(img, "sn", "phone", "type", "imgUrl", "size", "md5"));
                }
                out.add("surveyorInformationImgList", Json.array(images));
                return Reply.ok(out);
            }
        }
        throw new Fail("协查员不存在: " + sn);
    }

    private JsonObject withTaskCount(JsonObject assist) {
        JsonObject out = assist.deepCopy();
        out.remove("surveyorPassword");
        String sn = Json.str(assist, "surveyorSn", "");
        long open = store.select("tasks", t -> TaskRoutes.assistedBy(t, sn) && TaskRoutes.isOpen(t)).size();
        out.addProperty("taskCount", String.valueOf(open));
        return out;
    }

    /**
     * ImageAssistRequest: a photo (base64) of an assist being added, keyed by the phone entered and its
     * group (type "01".."04"); a second upload of the same md5 for that phone and group is refused.
     */
    Reply uploadImg(Exchange ex) {
        ex.loginUser();
        String phone = ex.required("phone", "手机号");
        String type = ex.required("type", "图片类型");
        byte[] content;
        try {
            content = Base64.getMimeDecoder().decode(ex.required("base64", "图片"));
        } catch (IllegalArgumentException e) {
            throw new Fail("图片内容格式错误");
        }
        if (content.length == 0) {
            throw new Fail("图片内容为空");
        }
        String md5 = ex.text("md5");
        if (md5 != null && !md5.isEmpty() && !store.select("assistImages",
                i -> Json.is(i, "phone", phone) && Json.is(i, "type", type) && Json.is(i, "md5", md5)).isEmpty()) {
            throw new Fail("该图片已上传");
        }
        JsonObject row = new JsonObject();
        row.addProperty("phone", phone);
        row.addProperty("type", type);
        row.addProperty("md5", md5 == null ? "" : md5);
        row.addProperty("size", content.length);
        row.addProperty("sn", store.nextId("assistImages"));
        row.addProperty("imgUrl", store.keepFile("assist/" + phone + "/" + type + "_" + Json.str(row, "sn") + ".jpg", content));
        store.insert("assistImages", row);
        return Reply.ok(Json.pick(row, "sn", "phone", "type", "imgUrl"));
    }

    /**
     * AssistAddReq: surveyorName, surveyorPhone, surveyorPassword, card_type, card_num. The new assist
     * waits for the back office's audit (auditStatus 0). A phone that a user or another assist already
     * has is refused.
     */
    Reply saveAssist(Exchange ex) {
        JsonObject user = ex.loginUser();
        String name = ex.required("surveyorName", "名称");
        String phone = ex.required("surveyorPhone", "手机号");
        ex.required("surveyorPassword", "密码");
        ex.required("card_num", "证件号码");
        if (store.find("assists", "surveyorPhone", phone) != null || store.find("users", "mobile", phone) != null) {
            throw new Fail("该手机号已注册");
        }
        JsonObject a = new JsonObject();
        a.addProperty("surveyorSn", String.format(Locale.ROOT, "as%04d", store.nextId("assists")));
        a.addProperty("surveyorName", name);
        a.addProperty("surveyorPhone", phone);
        a.addProperty("surveyorPassword", ex.text("surveyorPassword"));
        a.addProperty("cardType", ex.text("card_type"));
        a.addProperty("cardNum", ex.text("card_num"));
        a.addProperty("assistFlag", 1);
        a.addProperty("auditStatus", 0);
        a.addProperty("surveyorDept", Json.str(user, "deptCode", ""));
        a.addProperty("createBy", Json.str(user, "userCode"));
        a.addProperty("createByName", Json.str(user, "userName", ""));
        a.addProperty("createTime", Times.now());
        store.insert("assists", a);
        return Reply.ok();
    }

    /**
     * AddressBookRequest: param (part of a name or mobile), userCode, only (true: the user's own
     * department). The other users as the app's AddressBook entries.
     */
    Reply mailList(Exchange ex) {
        JsonObject me = ex.loginUser();
        String param = ex.text("param");
        boolean only = !"false".equals(ex.text("only"));
        JsonArray out = new JsonArray();
        for (JsonObject u : store.table("users")) {
            if (Json.is(u, "userCode", Json.str(me, "userCode"))
                    || (only && !Json.is(u, "deptCode", Json.str(me, "deptCode", "")))) {
                continue;
            }
            if (param != null && !param.isEmpty() && !Json.str(u, "userName", "").contains(param)
                    && !Json.str(u, "mobile", "").contains(param)) {
                continue;
            }
            JsonObject b = new JsonObject();
            b.addProperty("userCode", Json.str(u, "userCode"));
            b.addProperty("userName", Json.str(u, "userName", ""));
            b.addProperty("mobile", Json.str(u, "mobile", ""));
            b.addProperty("videoPermit", "1".equals(Json.str(u, "videoPermit", "0")) ? 1 : 0);
            b.addProperty("online", "0");
            out.add(b);
        }
        return Reply.ok(out);
    }

    /**
     * The images a user shares (shareUser, userCodes, picUrls: createdBy, base64, picName, latitude,
     * longitude, fulAddress, flag). flag 1 carries the picture itself (base64), flag 0 re-shares a cloud
     * image by its address (sent in base64). Every recipient must be a known user.
     */
    Reply saveSharePic(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject body = ex.body();
        JsonArray userCodes = body.has("userCodes") && body.get("userCodes").isJsonArray() ? body.getAsJsonArray("userCodes") : new JsonArray();
        JsonArray pics = body.has("picUrls") && body.get("picUrls").isJsonArray() ? body.getAsJsonArray("picUrls") : new JsonArray();
        if (userCodes.size() == 0) {
            throw new Fail("请选择需要分享的查勘员");
        }
        if (pics.size() == 0) {
            throw new Fail("请选择需要分享的图片");
        }
        for (int i = 0; i < userCodes.size(); i++) {
            if (store.user(userCodes.get(i).getAsString()) == null) {
                throw new Fail("查勘员不存在: " + userCodes.get(i).getAsString());
            }
        }
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < pics.size(); i++) {
            JsonObject pic = pics.get(i).getAsJsonObject();
            String content = Json.str(pic, "base64", "");
            String picName = Json.str(pic, "picName", "");
            if ("1".equals(Json.str(pic, "flag", "1"))) {
                byte[] bytes;
                try {
                    if ((bytes = Base64.getMimeDecoder().decode(content)).length == 0) {
                        throw new Fail("图片内容为空");
                    }
                } catch (IllegalArgumentException e) {
                    throw new Fail("图片内容格式错误");
                }
                urls.add(store.keepFile("share/" + store.nextId("sharedPics") + "_" + i + "_" + picName, bytes));
            } else if (content.isEmpty()) {
                throw new Fail("图片地址为空");
            } else {
                urls.add(content);
            }
        }
        for (int r = 0; r < userCodes.size(); r++) {
            for (int i = 0; i < pics.size(); i++) {
                JsonObject row = new JsonObject();
                row.addProperty("userCode", userCodes.get(r).getAsString());
                row.addProperty("shareUser", Json.str(user, "userCode"));
                row.addProperty("picName", Json.str(pics.get(i).getAsJsonObject(), "picName", ""));
                row.addProperty("url", urls.get(i));
                row.addProperty("createTime", Times.now());
                store.insert("sharedPics", row);
            }
        }
        return Reply.ok();
    }

    /** The addresses of the images shared with the logged-in user, newest first. */
    Reply picList(Exchange ex) {
        String userCode = Json.str(ex.loginUser(), "userCode");
        JsonArray out = new JsonArray();
        List<JsonObject> rows = store.select("sharedPics", p -> Json.is(p, "userCode", userCode));
        for (int i = rows.size() - 1; i >= 0; i--) {
            out.add(Json.str(rows.get(i), "url"));
        }
        return Reply.ok(out);
    }
}
