package com.dalverio.stub.server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * What the main screen sends and reads for the logged-in user: the help list (findHelpList) and
 * its like/dislike counts (addHelpNum), the mobile data used (flowUpload) and the zipped logs
 * (uploadZipLog). All need a live login.
 */
public final class UserRoutes implements Routes {
    private final Store store;

    public UserRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("sysHelp/findHelpList", this::findHelpList);
        router.post("sysHelp/addNum", this::addHelpNum);
        router.post("system/flowUpload", this::flowUpload);
        router.post("sysPic/uploadZipLog", this::uploadZipLog);
    }

    /** Every stored help entry as Issue (id, type, title, description, likeNum, disLikeNum), by id. */
    Reply findHelpList(Exchange ex) {
        ex.loginUser();
        List<JsonObject> helps = new ArrayList<>(store.table("helps"));
        helps.sort(Comparator.comparingLong(h -> (long) Double.parseDouble(Json.str(h, "id", "0"))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : helps) {
            JsonObject o = Json.pick(h, "id", "type", "title", "description");
            o.addProperty("likeNum", count(h, "likeNum"));
            o.addProperty("disLikeNum", count(h, "disLikeNum"));
            out.add(o);
        }
        return Reply.ok(Json.array(out));
    }

    /** {id, likeNum, disLikeNum}: adds the given numbers (null or absent: 0) to the entry's counts. */
    Reply addHelpNum(Exchange ex) {
        ex.loginUser();
        String id = ex.required("id", "id");
        JsonObject help = null;
        for (JsonObject h : store.table("helps")) {
            String hid = Json.str(h, "id");
            if (hid != null && Double.parseDouble(hid) == parseId(id)) {
                help = h;
            }
        }
        if (help == null) {
            throw new Fail("帮助条目不存在");
        }
        help.addProperty("likeNum", count(help, "likeNum") + ex.integer("likeNum", 0));
        help.addProperty("disLikeNum", count(help, "disLikeNum") + ex.integer("disLikeNum", 0));
        return Reply.ok();
    }

    /** {userCode, userName, flowSize}: stores the amount of mobile data used since the last report. */
    Reply flowUpload(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject row = new JsonObject();
        row.addProperty("userCode", Json.str(user, "userCode"));
        row.addProperty("userName", ex.param("userName", Json.str(user, "userName", "")));
        row.addProperty("flowSize", ex.number("flowSize", 0));
        row.addProperty("uploadTime", Times.now());
        store.insert("flowUploads", row);
        return Reply.ok();
    }

    /**
     * Multipart with one part "file" (the zipped logs). The file is kept under the "fileDir"
     * setting (default <tmp>/stub-server-files) and recorded in the table "logUploads".
     */
    Reply uploadZipLog(Exchange ex) throws IOException {
        JsonObject user = ex.loginUser();
        Exchange.Part file = ex.part("file");
        if (file == null || file.filename == null) {
            throw new Fail("上传文件不能为空");
        }
        Path dir = Paths.get(store.setting("fileDir", System.getProperty("java.io.tmpdir") + "/stub-server-files"), "logs");
        Files.createDirectories(dir);
        String safeName = Paths.get(file.filename).getFileName().toString();
        Path target = dir.resolve(store.nextId("logUploads") + "_" + safeName);
        Files.write(target, file.bytes);
        JsonObject row = new JsonObject();
        row.addProperty("userCode", Json.str(user, "userCode"));
        row.addProperty("fileName", safeName);
        row.addProperty("size", file.bytes.length);
        row.addProperty("path", target.toString());
        row.addProperty("uploadTime", Times.now());
        store.insert("logUploads", row);
        return Reply.ok();
    }

    private static int count(JsonObject o, String name) {
        String s = Json.str(o, name);
        return s == null ? 0 : (int) Double.parseDouble(s);
    }

    private static double parseId(String id) {
        try {
            return Double.parseDouble(id);
        } catch (NumberFormatException e) {
            throw new Fail("id格式错误");
        }
    }
}
