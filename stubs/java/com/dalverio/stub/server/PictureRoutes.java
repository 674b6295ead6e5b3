package com.dalverio.stub.server;

import com.google.gson.JsonObject;

import java.util.Base64;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Pictures of a case sent one by one (sysPic/upload, the app's ImageRequest: registNo, base64,
 * createdBy, imgName, imgType, address, latitude, longitude, hmac), kept in table "sysPics" without
 * their content (its size is kept). The case must be a known task or a reported case; a picture
 * already stored under the same case and name is refused with "已上传到核心", which the app reads
 * as uploaded. Needs a live login.
 */
public final class PictureRoutes implements Routes {
    private final Store store;

    public PictureRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("sysPic/upload", this::upload);
    }

    /** Answers the app's ImageResponse: url (relative to the user's file base URL) and imgId. */
    Reply upload(Exchange ex) {
        JsonObject user = ex.loginUser();
        String registNo = ex.required("registNo", "案件号");
        String name = ex.required("imgName", "图片名称");
        String type = ex.required("imgType", "图片类型");
        if (store.find("tasks", "registNo", registNo) == null && store.find("reportRegists", "registNo", registNo) == null) {
            throw new Fail("案件不存在: " + registNo);
        }
        byte[] content;
        try {
            content = Base64.getMimeDecoder().decode(ex.text("base64"));
        } catch (IllegalArgumentException e) {
            throw new Fail("图片内容格式错误");
        }
        if (content.length == 0) {
            throw new Fail("图片内容为空");
        }
        if (!store.select("sysPics", p -> Json.is(p, "registNo", registNo) && Json.is(p, "imgName", name)).isEmpty()) {
            throw new Fail("该图片已上传到核心");
        }
        JsonObject row = Json.pick(ex.body(), "registNo", "createdBy", "imgName", "imgType", "address", "latitude",
                "longitude", "hmac");
        row.addProperty("imgType", type);
        row.addProperty("size", content.length);
        row.addProperty("url", "pic/" + registNo + "/" + name);
        row.addProperty("uploadedBy", Json.str(user, "userCode"));
        row.addProperty("uploadTime", Times.now());
        store.insert("sysPics", row);
        JsonObject out = new JsonObject();
        out.addProperty("url", Json.str(row, "url"));
        out.addProperty("imgId", Json.str(row, "id"));
        return Reply.ok(out);
    }
}
