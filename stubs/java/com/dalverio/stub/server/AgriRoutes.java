/*
 * Maps eleven POST paths to handlers that read and write rows of the shared Store. Every handler
 * except banners first calls ex.loginUser(), so it fails on a missing login before any lookup.
 * Lists are filtered with store.select and sorted newest first by comparing time strings as text.
 * Paging.pageInfo then cuts them into pages, using the request's page number and size. Failures
 * leave as a thrown Fail with a message. Bank, branch and rule ids are compared through sameId, so
 * "3" and "3.0" match. saveLoan relies on that chain: it finds the rule by appLoanRulerId, then
 * the rule's branch by bankId, and copies both into the stored application. The loans handler
 * returns those applications by appSurv.
 */
package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the stand-in for the app's backend server.
 *
 * The farmers' services: the agricultural service articles by type ("agriServices": id, type,
 * title, details, creatorName, creatorSn, createTime, updateTime, fileList), the home and service
 * banners ("banners", shaped like BannerResponse), the announcements that serve as news and as
 * notices ("announcements": announcementSn, announcementTitle, releaseTime, announcementUrl,
 * content, mobile), and the loans a surveyor applies for on a farmer's behalf: bank heads
 * ("loanBankHeads": id, bankHeadName), their branches ("loanBanks": id, parentId, bankName,
 * address, manager, phone, isMain, subordinate), each branch's loan products ("loanRules", shaped
 * like LoanRule), the farmers' policies a loan rests on ("loanPolicies": familyName,
 * identifyType, identifyNumber, policyNo, itemName, amount, premium) and the applications
 * ("loans", shaped like LoanModel).
 */
public final class AgriRoutes implements Routes {
    private final Store store;

    public AgriRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("app/serviceFarmer/selectByType", this::services);
        router.post("rotationInformation/list", this::banners);
        router.post("announcementInformation/getNewsInformation.do", this::announcements);
        router.post("announcementInformation/getNewsDetail.do", this::newsDetail);
        router.post("notice/getNoticeDetail", this::noticeDetail);
        router.post("applet/bankHead/selectBankHead", this::bankHeads);
        router.post("app/bankInformation/selectBank", this::banks);
        router.post("applet/loanRuler/selectLoanRulerByBankId", this::loanRules);
        router.post("app/loanApplication/getPolicyMessage", this::policyMessage);
        router.post("app/loanApplication/saveLoan", this::saveLoan);
        router.post("app/loanApplication/selectLoanByUserCode", this::loans);
    }

    /**
     * AgriServiceRequest {type, title, currentPage, pageSize} (strings): the articles of that type
     * whose title holds the title text (all when it is empty), newest first, as a page of
     * AgriServiceModel (pageNum, pageSize, hasNextPage, list).
     */
    Reply services(Exchange ex) {
        ex.loginUser();
        String type = ex.text("type");
        String title = ex.text("title");
        List<JsonObject> rows = store.select("agriServices",
                s -> (type.isEmpty() || Json.is(s, "type", type)) && Json.str(s, "title", "").contains(title));
        rows.sort((a, b) -> Json.str(b, "updateTime", "").compareTo(Json.str(a, "updateTime", "")));
        return Reply.ok(Paging.pageInfo(rows, ex.integer("currentPage", 1), ex.integer("pageSize", 10)));
    }

    /** No body: every banner, in stored order; open without a login (the launch screen fetches them ahead). */
    Reply banners(Exchange ex) {
        return Reply.ok(Json.array(store.table("banners")));
    }

    /**
     * NewsListRequest {pageNum, pageSize}: the announcements, newest first, as a page (pageNum,
     * pageSize, hasNextPage, list). The app reads the same page as news (NewsBean) and as notices
     * (NoticeBean), so each row carries both names of its number, title and time.
     */
    Reply announcements(Exchange ex) {
        ex.loginUser();
        List<JsonObject> all = new ArrayList<>(store.table("announcements"));
        all.sort((a, b) -> Json.str(b, "releaseTime", "").compareTo(Json.str(a, "releaseTime", "")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : all) {
            JsonObject o = Json.pick(a, "announcementSn", "announcementTitle", "releaseTime", "announcementUrl", "mobile");
            o.addProperty("noticeSn", Json.str(a, "announcementSn"));
            o.addProperty("noticeTitle", Json.str(a, "announcementTitle"));
            o.addProperty("createTime", Json.str(a, "releaseTime"));
            rows.add(o);
        }
        return Reply.ok(Paging.pageInfo(rows, ex.integer("pageNum", 1), ex.integer("pageSize", 10)));
    }

    /** NewsDetailRequest {announcementSn}: the announcement's content (HTML text). */
    Reply newsDetail(Exchange ex) {
        ex.loginUser();
        return Reply.ok(content(ex.required("announcementSn", "新闻编号")));
    }

    /** NoticeDatailRequest {noticeSn}: the announcement's content (HTML text). */
    Reply noticeDetail(Exchange ex) {
        ex.loginUser();
        return Reply.ok(content(ex.required("noticeSn", "通知编号")));
    }

    private String content(String sn) {
        JsonObject a = store.find("announcements", "announcementSn", sn);
        if (a == null) {
            throw new Fail("公告不存在");
        }
        return Json.str(a, "content", "");
    }

    /** No body: the bank heads (LoanHeadBank: id, bankHeadName). */
    Reply bankHeads(Exchange ex) {
        ex.loginUser();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : store.table("loanBankHeads")) {
            rows.add(Json.pick(h, "id", "bankHeadName"));
        }
        return Reply.ok(Json.array(rows));
    }

    /** {parentId}: the branches of that bank head (LoanBank). */
    Reply banks(Exchange ex) {
        ex.loginUser();
        String parentId = ex.required("parentId", "银行");
        return Reply.ok(Json.array(store.select("loanBanks", b -> sameId(Json.str(b, "parentId"), parentId))));
    }

    /** {bankId}: the loan products of that branch (LoanRule). */
    Reply loanRules(Exchange ex) {
        ex.loginUser();
        String bankId = ex.required("bankId", "支行");
        return Reply.ok(Json.array(store.select("loanRules", r -> sameId(Json.str(r, "bankId"), bankId))));
    }

    /**
     * {familyName, identifyType, identifyNumber, telephone}: the policies of that insured
     * (LoanPolicyCount: count, amount and premium summed, the insured items each once); fails when
     * the farmer has none.
     */
    Reply policyMessage(Exchange ex) {
        ex.loginUser();
        String name = ex.required("familyName", "姓名");
        String idType = ex.text("identifyType");
        String idNumber = ex.required("identifyNumber", "证件号码");
        List<JsonObject> policies = store.select("loanPolicies", p -> Json.is(p, "familyName", name)
                && Json.is(p, "identifyNumber", idNumber)
                && (idType.isEmpty() || Json.is(p, "identifyType", idType)));
        if (policies.isEmpty()) {
            throw new Fail("该农户无保单信息！");
        }
        double amount = 0;
        double premium = 0;
        Set<String> items = new LinkedHashSet<>();
        for (JsonObject p : policies) {
            amount += Double.parseDouble(Json.str(p, "amount", "0"));
            premium += Double.parseDouble(Json.str(p, "premium", "0"));
            items.add(Json.str(p, "itemName", ""));
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", policies.size());
        o.addProperty("amount", money(amount));
        o.addProperty("premium", money(premium));
        JsonArray names = new JsonArray();
        items.forEach(names::add);
        o.add("itemName", names);
        return Reply.ok(o);
    }

    /**
     * LoanModel: stores the application of the logged-in surveyor (appSurv), pending ("0"), with its
     * branch (appBankName, appBankTelephone) and its loan rule (loanRuler) as chosen.
     */
    Reply saveLoan(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject body = ex.body();
        String ruleId = ex.required("appLoanRulerId", "贷款产品");
        JsonObject rule = null;
        for (JsonObject r : store.table("loanRules")) {
            if (sameId(Json.str(r, "id"), ruleId)) {
                rule = r;
            }
        }
        if (rule == null) {
            throw new Fail("贷款产品不存在");
        }
        JsonObject bank = null;
        for (JsonObject b : store.table("loanBanks")) {
            if (sameId(Json.str(b, "id"), Json.str(rule, "bankId"))) {
                bank = b;
            }
        }
        ex.required("applyName", "姓名");
        ex.required("applyIdNumber", "证件号码");
        ex.required("phoneNumber", "联系电话");
        ex.required("appAmount", "申贷金额");
        ex.required("month", "申贷期限");
        JsonObject row = body.deepCopy();
        row.addProperty("sn", "LN" + store.nextId("loans"));
        row.addProperty("appSurv", Json.str(user, "userCode"));
        row.addProperty("status", "0");
        row.addProperty("createTime", Times.now());
        row.addProperty("appBankName", bank == null ? "" : Json.str(bank, "bankName", ""));
        row.addProperty("appBankTelephone", bank == null ? "" : Json.str(bank, "phone", ""));
        row.add("loanRuler", rule.deepCopy());
        store.insert("loans", row);
        return Reply.ok();
    }

    /** {appSurv}: that surveyor's applications (the logged-in one when empty), newest first, as one page. */
    Reply loans(Exchange ex) {
        JsonObject user = ex.loginUser();
        String appSurv = ex.text("appSurv");
        String owner = appSurv.isEmpty() ? Json.str(user, "userCode") : appSurv;
        List<JsonObject> rows = store.select("loans", l -> Json.is(l, "appSurv", owner));
        rows.sort((a, b) -> Json.str(b, "createTime", "").compareTo(Json.str(a, "createTime", "")));
        return Reply.ok(Paging.pageInfo(rows, ex.integer("pageNum", 1), ex.integer("pageSize", Math.max(rows.size(), 1))));
    }

    /** Ids come as numbers or text ("3", "3.0"). */
    private static boolean sameId(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return a.equals(b);
        }
    }

    private static String money(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
