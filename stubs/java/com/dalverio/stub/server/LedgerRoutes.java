package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Ledgers (台账, api.LedgerApi under tAccount/): an account per insured person and insurance type
 * (table "ledgerAccounts": id, userCode, insureName, idCardNo, insureType 1/2/3, insuranceAddr,
 * lossLabel, mergeStatus "0" open / "1" merged, registNo, mergeTime, mergeUserCode, createTime),
 * its loss records ("ledgerRecords", the fields of the app's LedgerCreateRequest with accountId,
 * createdBy, userName, registNo and createTime) and their pictures ("ledgerImages": recordId,
 * accountId, imgName, imgType, imgUrl, imgCorerl, createdBy, hmac, size). A merge files the chosen
 * records of an open account under a case's report number and closes the account. All need a live
 * login; a surveyor sees only the accounts he keeps.
 */
public final class LedgerRoutes implements Routes {
    /** The fields of a record the app's LedgerHistoryItem reads besides its pictures. */
    static final String[] RECORD_FIELDS = {
            "id", "accountId", "createTime", "createdBy", "updatedBy", "userName", "userCode", "registNo", "amount",
            "lossNumber", "lossWeight", "lossArea", "lossLabel", "landType", "normalNumber", "lastYearNumber",
            "lossLevel", "lossCause", "lossTime", "insureName", "idCardNo", "insureType", "remark", "provinceName",
            "provinceCode", "cityName", "cityCode", "regionName", "regionCode", "townName", "townCode", "villageName",
            "villageCode", "insuranceAddr", "irrigateType", "blockName"};

    static final List<String> NUMBER_FIELDS = Arrays.asList("landType", "lossLevel", "irrigateType");

    static final String ALREADY_UPLOADED = "图片已经上传成功，无需重复上传";

    private final Store store;

    public LedgerRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("tAccount/addAccountRecord", this::addRecord);
        router.post("tAccount/getAccountList", this::accountList);
        router.post("tAccount/getAccountDetail", this::accountDetail);
        router.post("tAccount/getAccountByIdCardNo", this::accountByIdCardNo);
        router.post("tAccount/getImgByRegistNo", this::imagesByRegistNo);
        router.post("tAccount/mergeAccount", this::merge);
        router.post("tAccount/upload", this::upload);
    }

    private JsonObject account(JsonObject user, String accountId) {
        JsonObject account = accountId.isEmpty() ? null : store.find("ledgerAccounts", "id", accountId);
        if (account == null || !Json.is(account, "userCode", Json.str(user, "userCode"))) {
            throw new Fail("台账不存在");
        }
        return account;
    }

    private static double amountOf(Exchange ex, String name, String label) {
        double v = ex.number(name, 0);
        if (v < 0) {
            throw new Fail(label + "不能小于0");
        }
        return v;
    }

    /**
     * The new record of a ledger (the app's LedgerCreateRequest). With no accountId a new account
     * is opened for the insured (name and ID card number needed); an account already merged takes
     * no more records. What the record must hold follows the type: a head count (1), a weight or
     * an area (2), an area and a cause (3). A request carrying the id of one of the account's
     * records changes that record. Answers LedgerCreateResponse {accountId, id}.
     */
    Reply addRecord(Exchange ex) {
        JsonObject user = ex.loginUser();
        String type = ex.text("insureType");
        if (!Arrays.asList("1", "2", "3").contains(type)) {
            throw new Fail("保险类型错误");
        }
        String accountId = ex.text("accountId");
        JsonObject account;
        if (accountId.isEmpty()) {
            String name = ex.required("insureName", "被保险人姓名");
            String idCardNo = ex.required("idCardNo", "身份证号");
            if (!idCardNo.matches("\\d{17}[\\dXx]")) {
                throw new Fail("身份证号格式错误");
            }
            account = new JsonObject();
            account.addProperty("id", String.valueOf(store.nextId("ledgerAccounts")));
            account.addProperty("userCode", Json.str(user, "userCode"));
            account.addProperty("insureName", name);
            account.addProperty("idCardNo", idCardNo.toUpperCase());
            account.addProperty("insureType", type);
            account.addProperty("insuranceAddr", ex.text("insuranceAddr"));
            account.addProperty("lossLabel", ex.text("lossLabel"));
            account.addProperty("mergeStatus", "0");
            account.addProperty("registNo", "");
            account.addProperty("mergeTime", "");
            account.addProperty("mergeUserCode", "");
            account.addProperty("createTime", Times.now());
        } else {
            account = account(user, accountId);
            if (!Json.is(account, "insureType", type)) {
                throw new Fail("保险类型与台账不符");
            }
        }
        if (!Json.is(account, "mergeStatus", "0")) {
            throw new Fail("台账已合并，不能再新增");
        }
        if ("1".equals(type) && ex.number("lossNumber", 0) <= 0) {
            throw new Fail("损失数量必须大于0");
        }
        if ("2".equals(type) && ex.number("lossWeight", 0) <= 0 && ex.number("lossArea", 0) <= 0) {
            throw new Fail("损失重量和损失面积不能同时为空");
        }
        if ("3".equals(type)) {
            ex.required("lossCause", "出险原因");
            if (ex.number("lossArea", 0) <= 0) {
                throw new Fail("受灾面积必须大于0");
            }
        }
        amountOf(ex, "amount", "赔付金额");
        String recordId = ex.text("id");
        JsonObject record = recordId.isEmpty() ? null : store.find("ledgerRecords", "id", recordId);
        if (!recordId.isEmpty() && (record == null || !Json.is(record, "accountId", Json.str(account, "id")))) {
            throw new Fail("台账记录不存在");
        }
        if (accountId.isEmpty()) {
            store.insert("ledgerAccounts", account);
        }
        JsonObject row = Json.pick(ex.body(), RECORD_FIELDS);
        row.addProperty("accountId", Json.str(account, "id"));
        row.addProperty("insureName", Json.str(account, "insureName"));
        row.addProperty("idCardNo", Json.str(account, "idCardNo"));
        row.addProperty("createdBy", Json.str(user, "userCode"));
        row.addProperty("updatedBy", Json.str(user, "userCode"));
        row.addProperty("userName", Json.str(user, "userName", ""));
        row.addProperty("registNo", "");
        if (record == null) {
            row.addProperty("id", String.valueOf(store.nextId("ledgerRecords")));
            row.addProperty("createTime", Times.now());
            store.insert("ledgerRecords", row);
        } else {
            row.addProperty("id", recordId);
            row.addProperty("createTime", Json.str(record, "createTime", Times.now()));
            for (String name : row.keySet()) {
                record.add(name, row.get(name));
            }
        }
        if (!ex.text("lossLabel").isEmpty()) {
            account.addProperty("lossLabel", ex.text("lossLabel"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("accountId", Json.str(account, "id"));
        out.addProperty("id", Json.str(row, "id"));
        return Reply.ok(out);
    }

    /**
     * {currentPage, pageSize, insureType, mergeStatus, insureName, idCardNo, sort}: the user's
     * accounts of that type and state (name and number as parts to look for), newest first unless
     * sort is "asc"; a page {content: [LedgerHomeItem], totalPages}.
     */
    Reply accountList(Exchange ex) {
        JsonObject user = ex.loginUser();
        String type = ex.text("insureType");
        String status = ex.text("mergeStatus");
        String name = ex.text("insureName");
        String number = ex.text("idCardNo");
        List<JsonObject> rows = store.select("ledgerAccounts", a -> Json.is(a, "userCode", Json.str(user, "userCode"))
                && (type.isEmpty() || Json.is(a, "insureType", type))
                && (status.isEmpty() || Json.is(a, "mergeStatus", status))
                && Json.str(a, "insureName", "").contains(name)
                && Json.str(a, "idCardNo", "").toUpperCase().contains(number.toUpperCase()));
        boolean asc = "asc".equals(ex.text("sort"));
        rows.sort((a, b) -> {
            int c = Json.str(a, "createTime", "").compareTo(Json.str(b, "createTime", ""));
            if (c == 0) {
                c = Long.compare(Long.parseLong(Json.str(a, "id")), Long.parseLong(Json.str(b, "id")));
            }
            return asc ? c : -c;
        });
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : rows) {
            items.add(Json.pick(a, "id", "createTime", "idCardNo", "insureName", "insureType", "insuranceAddr",
                    "lossLabel"));
        }
        return Reply.ok(Paging.page(items, ex.integer("currentPage", 1), ex.integer("pageSize", 10)));
    }

    private JsonArray images(String recordId) {
        JsonArray out = new JsonArray();
        for (JsonObject i : store.select("ledgerImages", i -> Json.is(i, "recordId", recordId))) {
            out.add(Json.pick(i, "imgCorerl", "imgName", "imgUrl", "recordId", "createdBy", "imgType", "hmac"));
        }
        return out;
    }

    /** The app's LedgerHistory: basePath and the account with its records, oldest first. */
    private JsonObject history(Exchange ex, JsonObject account) {
        JsonObject vo = Json.pick(account, "createTime", "id", "idCardNo", "insureName", "insureType", "mergeStatus",
                "mergeTime", "mergeUserCode", "registNo", "userCode");
        JsonArray records = new JsonArray();
        for (JsonObject r : store.select("ledgerRecords", r -> Json.is(r, "accountId", Json.str(account, "id")))) {
            JsonObject item = Json.pick(r, RECORD_FIELDS);
            for (String name : RECORD_FIELDS) {
                if (!item.has(name) || item.get(name).isJsonNull()) {
                    // the app reads every field as present: numbers as 0, texts as ""
                    if (NUMBER_FIELDS.contains(name)) {
                        item.addProperty(name, 0);
                    } else {
                        item.addProperty(name, "");
                    }
                }
            }
            item.add("accountImgList", images(Json.str(r, "id")));
            records.add(item);
        }
        vo.add("accountRecordList", records);
        JsonObject out = new JsonObject();
        out.addProperty("basePath", ex.server().baseUrl());
        out.add("accountVO", vo);
        return out;
    }

    /** {accountId}: the account and its records. */
    Reply accountDetail(Exchange ex) {
        JsonObject user = ex.loginUser();
        return Reply.ok(history(ex, account(user, ex.required("accountId", "台账ID"))));
    }

    /** {idCardNo}: the user's newest open account of the insured, with its records. */
    Reply accountByIdCardNo(Exchange ex) {
        JsonObject user = ex.loginUser();
        String number = ex.required("idCardNo", "身份证号");
        JsonObject found = null;
        for (JsonObject a : store.select("ledgerAccounts", a -> Json.is(a, "userCode", Json.str(user, "userCode"))
                && Json.is(a, "mergeStatus", "0") && Json.str(a, "idCardNo", "").equalsIgnoreCase(number))) {
            if (found == null || Json.str(a, "createTime", "").compareTo(Json.str(found, "createTime", "")) >= 0) {
                found = a;
            }
        }
        if (found == null) {
            throw new Fail("未查询到该农户的台账");
        }
        return Reply.ok(history(ex, found));
    }

    /** {registNo}: the pictures of the records merged into the case (LedgerImageByRegistNoResponse). */
    Reply imagesByRegistNo(Exchange ex) {
        ex.loginUser();
        String registNo = ex.required("registNo", "报案号");
        JsonArray list = new JsonArray();
        for (JsonObject r : store.select("ledgerRecords", r -> Json.is(r, "registNo", registNo))) {
            list.addAll(images(Json.str(r, "id")));
        }
        JsonObject out = new JsonObject();
        out.addProperty("basePath", ex.server().baseUrl());
        out.add("dataList", list);
        return Reply.ok(out);
    }

    /**
     * {accountId, recordIdStr ("5,7,9"), regisNo}: the chosen records of the open account are filed
     * under the case, which must be known, and the account is closed.
     */
    Reply merge(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject account = account(user, ex.required("accountId", "台账ID"));
        String registNo = ex.required("regisNo", "报案号");
        String ids = ex.required("recordIdStr", "台账记录");
        if (!Json.is(account, "mergeStatus", "0")) {
            throw new Fail("台账已合并");
        }
        if (store.find("tasks", "registNo", registNo) == null && store.find("reportRegists", "registNo", registNo) == null) {
            throw new Fail("案件不存在: " + registNo);
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject r = store.find("ledgerRecords", "id", id.trim());
            if (r == null || !Json.is(r, "accountId", Json.str(account, "id"))) {
                throw new Fail("台账记录不存在: " + id.trim());
            }
            chosen.add(r);
        }
        for (JsonObject r : chosen) {
            r.addProperty("registNo", registNo);
        }
        account.addProperty("mergeStatus", "1");
        account.addProperty("registNo", registNo);
        account.addProperty("mergeTime", Times.now());
        account.addProperty("mergeUserCode", Json.str(user, "userCode"));
        return Reply.ok();
    }

    /**
     * A picture of a record (the app's LedgerImageRequest: accountId, recordId, base64, imgName,
     * imgType, createdBy, hmac). The same name twice on one record is refused with the message the
     * app reads as already uploaded.
     */
    Reply upload(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject account = account(user, ex.required("accountId", "台账ID"));
        String recordId = ex.required("recordId", "台账记录");
        String name = ex.required("imgName", "图片名称");
        JsonObject record = store.find("ledgerRecords", "id", recordId);
        if (record == null || !Json.is(record, "accountId", Json.str(account, "id"))) {
            throw new Fail("台账记录不存在");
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
        if (!store.select("ledgerImages", i -> Json.is(i, "recordId", recordId) && Json.is(i, "imgName", name)).isEmpty()) {
            throw new Fail(ALREADY_UPLOADED);
        }
        JsonObject row = Json.pick(ex.body(), "accountId", "recordId", "imgName", "imgType", "createdBy", "hmac");
        row.addProperty("imgUrl", store.keepFile("ledger/" + recordId + "/" + name, content));
        row.addProperty("imgCorerl", "");
        row.addProperty("size", content.length);
        store.insert("ledgerImages", row);
        return Reply.ok();
    }
}
