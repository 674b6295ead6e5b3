package com.dalverio.stub.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Pictures of a case sent one by one (sysPic/upload, the app's ImageRequest: registNo, base64,
 * createdBy, imgName, imgType, address, latitude, longitude, hmac), kept in table "sysPics" (their
 * content among the kept files, Store.keepFile, which file/<path> reads back: see file). The case
 * must be a known task or a reported case; a picture already stored under the same case and name is
 * refused with "已上传到核心", which the app reads as uploaded. Needs a live login.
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
        row.addProperty("url", store.keepFile("pic/" + registNo + "/" + name, content));
        row.addProperty("uploadedBy", Json.str(user, "userCode"));
        row.addProperty("uploadTime", Times.now());
        store.insert("sysPics", row);
        JsonObject out = new JsonObject();
        out.addProperty("url", Json.str(row, "url"));
        out.addProperty("imgId", Json.str(row, "id"));
        return Reply.ok(out);
    }

    /**
     * GET file/<path> (file/old/<path> too, the users' older file address): the kept file, else for a
     * picture the seed names (it has no content) a plain picture of a colour and its name drawn here.
     */
    static Reply file(Store store, String path) throws IOException {
        JsonObject kept = store.find("files", "path", path);
        if (kept == null && path.startsWith("old/")) {
            kept = store.find("files", "path", path.substring("old/".length()));
        }
        if (kept != null) {
            return Reply.file(Base64.getDecoder().decode(Json.str(kept, "base64")), Json.str(kept, "contentType"));
        }
        if (!store.seededPicture(path)) {
            return Reply.status(404, Reply.NOT_FOUND, "文件不存在: " + path);
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        BufferedImage img = new BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xFF) / 255f, 0.4f, 0.8f)));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.WHITE);
        try {
            g.drawString(name, 8, img.getHeight() / 2);
        } catch (Error | RuntimeException noFont) {
            // a machine without fonts: the colour alone
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean png = name.endsWith(".png");
        ImageIO.write(img, png ? "png" : "jpg", out);
        return Reply.file(out.toByteArray(), png ? "image/png" : "image/jpeg");
    }
}
