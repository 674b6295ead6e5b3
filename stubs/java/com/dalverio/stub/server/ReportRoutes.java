package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Reporting a case (一键报案): the policies of an insured person (table "reportPolicies", records
 * shaped like the app's ReportPolicyModel plus the person's familyName, identifyType and
 * identifyNumber), the damage reasons of a policy's risk ("reportDamageReasons"), the surveyors
 * dispatched to a town for a risk ("reportDispatchers": townCode, riskCode, userCode) and the
 * submitted reports ("reportRegists"), each given a new registration number. All need a live login.
 */
public final class ReportRoutes implements Routes {
    /** The fields of the app's ReportPolicyModel that a policy record answers with. */
    static final String[] POLICY_FIELDS = {
            "policyNo", "riskCode", "riskName", "insuredCode", "insuredName", "telPhone", "startDate", "startHour",
            "endDate", "endHour", "quantity", "lossUnit", "sumPremium", "comCode", "comName", "engagement",
            "addressList", "kindInfoDtos", "insuredInfoDtos"};

    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final Store store;

    public ReportRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("caseInformation/policyList", this::policyList);
        router.post("caseInformation/getPolicyDetail", this::policyDetail);
        router.post("tblTask/getDamage", this::damageReasons);
        router.post("tblTask/matchDispatcher", this::matchDispatcher);
        router.post("caseInformation/submitRegist", this::submitRegist);
    }

    /** The person's policy: same name and number (the number's letters in any case), and type when given. */
    private static boolean ownedBy(JsonObject policy, String name, String number, String type) {
        return Json.is(policy, "familyName", name)
                && Json.str(policy, "identifyNumber", "").equalsIgnoreCase(number)
                && (type.isEmpty() || Json.is(policy, "identifyType", type));
    }

    private static JsonObject view(JsonObject policy) {
        return Json.pick(policy, POLICY_FIELDS);
    }

    private static boolean inForce(JsonObject policy, LocalDateTime at) {
        LocalDateTime start = Times.parse(Json.str(policy, "startDate"));
        LocalDateTime end = Times.parse(Json.str(policy, "endDate"));
        return (start == null || !at.isBefore(start)) && (end == null || !at.isAfter(end));
    }

    /**
     * {familyName, identifyNumber, identifyType}: the person's policies in force now, newest start
     * first; fails when there are none.
     */
    Reply policyList(Exchange ex) {
        ex.loginUser();
        String name = ex.required("familyName", "姓名");
        String number = ex.required("identifyNumber", "证件号码");
        String type = ex.text("identifyType");
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> rows = store.select("reportPolicies", p -> ownedBy(p, name, number, type) && inForce(p, now));
        if (rows.isEmpty()) {
            throw new Fail("未查询到该农户有效期内的保单");
        }
        rows.sort((a, b) -> Json.str(b, "startDate", "").compareTo(Json.str(a, "startDate", "")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows) {
            out.add(view(p));
        }
        return Reply.ok(Json.array(out));
    }

    private JsonObject policy(String policyNo) {
        JsonObject policy = store.find("reportPolicies", "policyNo", policyNo);
        if (policy == null) {
            throw new Fail("保单不存在: " + policyNo);
        }
        return policy;
    }

    /** {familyName, identifyNumber, identifyType, policyNo}: the policy, when it is that person's. */
    Reply policyDetail(Exchange ex) {
        ex.loginUser();
        JsonObject policy = policy(ex.required("policyNo", "保单号"));
        if (!ownedBy(policy, ex.text("familyName"), ex.text("identifyNumber"), ex.text("identifyType"))) {
            throw new Fail("保单与被保险人信息不符");
        }
        return Reply.ok(view(policy));
    }

    /**
     * {policyNo, registNo}: the damage reasons (damageCode, damageName) of the policy's risk; with
     * no policy number, of the risk of the task with that registration number.
     */
    Reply damageReasons(Exchange ex) {
        ex.loginUser();
        String policyNo = ex.text("policyNo");
        String registNo = ex.text("registNo");
        String riskCode;
        if (!policyNo.isEmpty()) {
            riskCode = Json.str(policy(policyNo), "riskCode", "");
        } else {
            JsonObject task = registNo.isEmpty() ? null : store.find("tasks", "registNo", registNo);
            if (task == null) {
                throw new Fail("保单号和报案号不能同时为空");
            }
            riskCode = Json.str(task, "riskCode", "");
        }
        JsonArray out = new JsonArray();
        for (JsonObject r : store.select("reportDamageReasons", r -> Json.is(r, "riskCode", riskCode))) {
            out.add(Json.pick(r, "damageCode", "damageName"));
        }
        return Reply.ok(out);
    }

    /**
     * {provinceCode, cityCode, domainCode, townCode, riskCode}: the surveyors dispatched to the
     * town for the risk, as the app's User; an empty list when none is (the phone centre
     * dispatches then).
     */
    Reply matchDispatcher(Exchange ex) {
        ex.loginUser();
        ex.required("provinceCode", "省");
        ex.required("cityCode", "市");
        ex.required("domainCode", "区县");
        String town = ex.required("townCode", "乡镇");
        String risk = ex.text("riskCode");
        JsonArray out = new JsonArray();
        for (JsonObject d : store.select("reportDispatchers",
                d -> Json.is(d, "townCode", town) && (risk.isEmpty() || Json.is(d, "riskCode", risk)))) {
            JsonObject user = store.user(Json.str(d, "userCode"));
            if (user != null) {
                out.add(Users.view(user, "", ex.server().baseUrl()));
            }
        }
        return Reply.ok(out);
    }

    /** "yyyy-MM-dd HH:mm" (what the report form shows) or "yyyy-MM-dd HH:mm:ss". */
    private static LocalDateTime parseTime(String text) {
        try {
            return LocalDateTime.parse(text, MINUTES);
        } catch (DateTimeParseException e) {
            return Times.parse(text);
        }
    }

    private static double positive(Exchange ex, String name, String label) {
        double v = ex.number(name, 0);
        if (v <= 0) {
            throw new Fail(label + "必须大于0");
        }
        return v;
    }

    /**
     * The report of the detail form (app.report.handlers.ReportDetailViewModel.ReportRequest): the
     * policy, the damage place down to the village, time, reason, quantity and loss, the contact and
     * the surveyor chosen ("-": the phone centre dispatches). The time must fall in the policy's
     * period and not in the future, the quantity must not exceed the insured quantity. Stored with a
     * new registration number, which the answer (ReportSubmitResponse) carries.
     */
    Reply submitRegist(Exchange ex) {
        JsonObject user = ex.loginUser();
        JsonObject policy = policy(ex.required("policyNo", "保单号"));
        for (String[] f : new String[][]{{"provinceCode", "省"}, {"cityCode", "市"}, {"countyCode", "区县"},
                {"townCode", "乡镇"}, {"villageCode", "村"}, {"damageCode", "出险原因"}, {"contactName", "联系人"},
                {"contactPhone", "联系电话"}}) {
            ex.required(f[0], f[1]);
        }
        if (ex.text("damageAddress").length() > 55) {
            throw new Fail("录入地址超长!");
        }
        LocalDateTime damageTime = parseTime(ex.required("damageDate", "出险时间"));
        if (damageTime == null) {
            throw new Fail("出险时间格式错误");
        }
        if (damageTime.isAfter(LocalDateTime.now())) {
            throw new Fail("出险时间不能晚于当前时间");
        }
        if (!inForce(policy, damageTime)) {
            throw new Fail("出险时间不在保险期间内");
        }
        double quantity = positive(ex, "lossQuantity", "报案数量");
        double insured = Double.parseDouble(Json.str(policy, "quantity", "0"));
        if (quantity > insured) {
            throw new Fail("报案数量不能大于承保数量");
        }
        String reason = ex.text("damageCode");
        String riskCode = Json.str(policy, "riskCode", "");
        if (store.select("reportDamageReasons", r -> Json.is(r, "riskCode", riskCode) && Json.is(r, "damageCode", reason)).isEmpty()) {
            throw new Fail("出险原因不属于该险种");
        }
        String checker = ex.text("checkerCode");
        if (!checker.isEmpty() && !checker.equals("-") && store.user(checker) == null) {
            throw new Fail("查勘员不存在: " + checker);
        }
        JsonObject row = ex.body().deepCopy();
        row.remove("id");
        String comCode = Json.str(policy, "comCode", "");
        String registNo = "R" + comCode + String.format(Locale.ROOT, "%010d", 9_000_000L + store.nextId("reportRegists"));
        row.addProperty("registNo", registNo);
        row.addProperty("riskCode", riskCode);
        row.addProperty("riskName", Json.str(policy, "riskName", ""));
        row.addProperty("insuredName", Json.str(policy, "insuredName", ""));
        row.addProperty("reporterCode", Json.str(user, "userCode"));
        row.addProperty("reportTime", Times.now());
        store.insert("reportRegists", row);
        JsonObject out = new JsonObject();
        out.addProperty("registNo", registNo);
        out.addProperty("nodeType", "regist");
        out.addProperty("comCode", comCode);
        out.addProperty("comName", Json.str(policy, "comName", ""));
        return Reply.ok(out);
    }
}
