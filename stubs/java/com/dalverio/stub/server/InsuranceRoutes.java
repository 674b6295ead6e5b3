package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Proposals (投保单) and the data the proposal form picks from. The pick lists: companies
 * ("insuranceCompanies": comCode, comCname, upperComCode), clauses ("insuranceClauses": comCode,
 * riskCode, version, clauseName, businessType), clause configs ("insuranceClauseConfigs": riskCode,
 * version and the app's ClauseConfig under "config"), users ("insuranceUsers"), agents
 * ("insuranceAgents"), and the kinds and
 * items of a clause ("insuranceKindItems"); the insured's social-security cards ("insuranceSocialCards": name,
 * idNo, mobile, the card's bank account bankNo, issueBank, issuePlace, issueStatus); risks and regions come from VerifyRoutes (testInfo/*). The proposals ("insuranceProposals"): the app's
 * InsuredDetails under "details" with the row fields the list shows, handlerConfirm (0 waits for
 * the applicant's and surveyor's signatures, 1 for the manager's, 2 done, with a policy number) and
 * the signature files under "signs". All need a live login.
 */
public final class InsuranceRoutes implements Routes {
    private final Store store;

    public InsuranceRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("prpall/queryProposalList", this::proposalList);
        router.post("prpall/queryProposalDetail", this::proposalDetail);
        router.post("prpall/queryKindItem", this::kindItems);
        router.post("prpall/calculateSummary", this::calculateSummary);
        router.post("prpall/submitProposal", this::submitProposal);
        router.post("prpall/appUpload", this::uploadSigns);
        router.post("prpall/querySignImage", this::signImages);
        router.post("prpall/queryClauseConfig", this::clauseConfig);
        router.post("prpall/queryCompany", this::companies);
        router.post("prpall/queryClause", this::clauses);
        router.post("prpall/queryUser", this::users);
        router.post("prpall/queryAgent", this::agents);
        router.post("farmerInformation/selectFarmerSocial", this::socialCard);
    }

    // ---- pick lists

    /** {comCode}: the company and those under it (all when no code is given). */
    Reply companies(Exchange ex) {
        ex.loginUser();
        String com = ex.text("comCode");
        JsonArray out = new JsonArray();
        for (JsonObject c : store.select("insuranceCompanies",
                c -> com.isEmpty() || Json.is(c, "comCode", com) || Json.is(c, "upperComCode", com))) {
            out.add(Json.pick(c, "comCode", "comCname", "upperComCode"));
        }
        return Reply.ok(out);
    }

    /**
     * {comCode, operatorCode, riskCode}: the clauses the company sells for the risk (any risk when
     * none), each marked with the operator (userCode) it was asked for.
     */
    Reply clauses(Exchange ex) {
        String me = Json.str(ex.loginUser(), "userCode");
        String com = ex.required("comCode", "机构代码");
        String risk = ex.text("riskCode");
        String operator = ex.text("operatorCode").isEmpty() ? me : ex.text("operatorCode");
        JsonArray out = new JsonArray();
        for (JsonObject c : store.select("insuranceClauses",
                c -> Json.is(c, "comCode", com) && (risk.isEmpty() || Json.is(c, "riskCode", risk)))) {
            JsonObject o = Json.pick(c, "comCode", "riskCode", "riskName", "version", "clauseName", "businessType");
            o.addProperty("userCode", operator);
            out.add(o);
        }
        return Reply.ok(out);
    }

    /** {comCode, riskCode, version}: the clause's config (rates, subsidies, agreements, item config). */
    Reply clauseConfig(Exchange ex) {
        ex.loginUser();
        String risk = ex.required("riskCode", "险种代码");
        String version = ex.required("version", "条款版本");
        JsonObject c = first(store.select("insuranceClauseConfigs",
                r -> Json.is(r, "riskCode", risk) && Json.is(r, "version", version)));
        if (c == null) {
            throw new Fail("未查询到条款配置: " + version);
        }
        return Reply.ok(c.get("config").deepCopy());
    }

    /** {comCode, userCode}: the managers of the company. */
    Reply users(Exchange ex) {
        ex.loginUser();
        String com = ex.required("comCode", "机构代码");
        JsonArray out = new JsonArray();
        for (JsonObject u : store.select("insuranceUsers", u -> Json.is(u, "comCode", com))) {
            out.add(Json.pick(u, "comCode", "userCode", "userName", "permitComcode"));
        }
        return Reply.ok(out);
    }

    /**
     * {comCode, riskCode, businessNature}: the agents of the company for the risk and business
     * source, each marked with the user (userCode) who asked.
     */
    Reply agents(Exchange ex) {
        String me = Json.str(ex.loginUser(), "userCode");
        String com = ex.required("comCode", "机构代码");
        String risk = ex.text("riskCode");
        String nature = ex.text("businessNature");
        JsonArray out = new JsonArray();
        for (JsonObject a : store.select("insuranceAgents", a -> Json.is(a, "comCode", com)
                && Json.is(a, "riskCode", risk) && Json.is(a, "businessNature", nature))) {
            JsonObject o = Json.pick(a, "agentCode", "agentName", "agreementNo", "comCode", "riskCode", "businessNature");
            o.addProperty("userCode", me);
            out.add(o);
        }
        return Reply.ok(out);
    }

    /**
     * The app's SocialRequest {farmerName, farmerIdNo, farmerMobile}: the social-security card of the
     * person with that name, ID number and phone, as the app's SocialResponse; no data when none matches.
     */
    Reply socialCard(Exchange ex) {
        ex.loginUser();
        String name = ex.required("farmerName", "客户名称");
        String idNo = ex.required("farmerIdNo", "证件号码");
        String mobile = ex.required("farmerMobile", "联系电话");
        JsonObject card = first(store.select("insuranceSocialCards",
                c -> Json.is(c, "name", name) && Json.is(c, "idNo", idNo) && Json.is(c, "mobile", mobile)));
        return Reply.ok(card == null ? null
                : Json.pick(card, "bankNo", "idNo", "issueBank", "issuePlace", "issueStatus", "mobile", "name"));
    }

    /** {riskCode, version}: the kinds and items a clause insures. */
    Reply kindItems(Exchange ex) {
        ex.loginUser();
        String risk = ex.required("riskCode", "险种代码");
        String version = ex.text("version");
        JsonArray out = new JsonArray();
        for (JsonObject k : store.select("insuranceKindItems",
                k -> Json.is(k, "riskCode", risk) && Json.is(k, "version", version))) {
            out.add(Json.pick(k, "riskCode", "version", "kindCode", "kindName", "itemCode", "itemName"));
        }
        return Reply.ok(out);
    }

    // ---- fees

    private static BigDecimal num(JsonObject o, String name) {
        String s = Json.str(o, name, "").trim();
        if (s.isEmpty()) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            throw new Fail(name + "格式错误: " + s);
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static BigDecimal percent(BigDecimal base, BigDecimal rate) {
        return base.multiply(rate).divide(BigDecimal.valueOf(100), 10, RoundingMode.HALF_UP);
    }

    /**
     * Works out each kind's quantity (the sum of its blocks' (virturlitemList) quantities when it has blocks), sum
     * insured (unit amount × quantity) and premium (sum insured × rate %); the fees are the given
     * rates (%) of the total premium, a rate subsidy is its rate of the total premium and a fixed
     * subsidy gets its share as a rate. Returns the total premium.
     */
    static BigDecimal computeFees(JsonObject req, JsonArray kinds) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : kinds) {
            JsonObject kind = e.getAsJsonObject();
            JsonArray blocks = kind.has("virturlitemList") && kind.get("virturlitemList").isJsonArray()
                    ? kind.getAsJsonArray("virturlitemList") : new JsonArray();
            BigDecimal quantity = num(kind, "quantity");
            if (blocks.size() > 0) {
                quantity = BigDecimal.ZERO;
                for (JsonElement b : blocks) {
                    quantity = quantity.add(num(b.getAsJsonObject(), "quantity"));
                }
            }
            BigDecimal amount = num(kind, "unitAmount").multiply(quantity);
            BigDecimal premium = percent(amount, num(kind, "rate"));
            kind.addProperty("quantity", money(quantity));
            kind.addProperty("amount", money(amount));
            kind.addProperty("premium", money(premium));
            total = total.add(premium.setScale(2, RoundingMode.HALF_UP));
        }
        req.addProperty("disFee", money(percent(total, num(req, "disRate"))));
        req.addProperty("cosFee", money(percent(total, num(req, "cosRate"))));
        req.addProperty("workFee", money(percent(total, num(req, "workRate"))));
        if (req.has("subsidyList") && req.get("subsidyList").isJsonArray()) {
            for (JsonElement e : req.getAsJsonArray("subsidyList")) {
                JsonObject s = e.getAsJsonObject();
                if (Json.str(s, "subsidyType", "01").equals("01")) {
                    s.addProperty("subsidyPremium", money(percent(total, num(s, "subsidyRate"))));
                } else if (total.signum() > 0) {
                    s.addProperty("subsidyRate", money(num(s, "subsidyPremium").multiply(BigDecimal.valueOf(100))
                            .divide(total, 10, RoundingMode.HALF_UP)));
                }
            }
        }
        return total;
    }

    /** The app's SummaryReq: sent back with the kinds', fees' and subsidies' figures filled in. */
    Reply calculateSummary(Exchange ex) {
        ex.loginUser();
        JsonObject req = ex.body().deepCopy();
        if (Json.str(req, "applyClause", "").isEmpty()) {
            throw new Fail("条款代码不能为空");
        }
        JsonArray kinds = req.has("itemkindList") && req.get("itemkindList").isJsonArray()
                ? req.getAsJsonArray("itemkindList") : new JsonArray();
        if (kinds.size() == 0) {
            throw new Fail("请添加险别信息");
        }
        computeFees(req, kinds);
        return Reply.ok(req);
    }

    // ---- proposals

    private static JsonObject part(JsonObject details, String name) {
        return details.has(name) && details.get(name).isJsonObject() ? details.getAsJsonObject(name) : new JsonObject();
    }

    private static JsonArray list(JsonObject details, String name) {
        return details.has(name) && details.get(name).isJsonArray() ? details.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static String main(JsonObject p, String field) {
        return Json.str(part(p.getAsJsonObject("details"), "appMainInfo"), field, "");
    }

    /** A proposal as the app's Insurance list row. */
    private static JsonObject row(JsonObject p) {
        JsonObject d = p.getAsJsonObject("details");
        JsonObject app = part(d, "appInfo");
        JsonObject o = new JsonObject();
        o.addProperty("proposalNo", Json.str(p, "proposalNo", ""));
        o.addProperty("policyNo", Json.str(p, "policyNo", ""));
        o.addProperty("appName", Json.str(app, "appName", ""));
        o.addProperty("appID", Json.str(app, "appID", ""));
        o.addProperty("startDate", main(p, "startDate"));
        o.addProperty("endDate", main(p, "endDate"));
        o.addProperty("riskCode", main(p, "riskCode"));
        o.addProperty("riskName", main(p, "riskName"));
        o.addProperty("editType", main(p, "editType"));
        o.addProperty("handlerConfirm", Json.str(p, "handlerConfirm", "0"));
        o.addProperty("inputDate", Json.str(p, "inputDate", ""));
        return o;
    }

    private static boolean contains(String value, String part) {
        return part.isEmpty() || value.contains(part);
    }

    /**
     * The app's InsuranceReq: the proposals the user made or manages, newest first, filtered by
     * proposal and policy number and ID number (parts of them), risk, edit type, manager and
     * signing state; {appMainInfoList, pageInfo} of the page asked for.
     */
    Reply proposalList(Exchange ex) {
        String me = Json.str(ex.loginUser(), "userCode");
        String proposalNo = ex.text("proposalNo");
        String policyNo = ex.text("policyNo");
        String idNo = ex.text("IDNo");
        String risk = ex.text("riskCode");
        String editType = ex.text("editType");
        String handler = ex.text("handlerCode");
        String confirm = ex.text("handlerConfirm");
        int pageNo = Math.max(ex.integer("pageNo", 1), 1);
        int rows = Math.max(ex.integer("rowsPerPage", 10), 1);
        List<JsonObject> found = store.select("insuranceProposals", p ->
                (me.equals(main(p, "operatorCode")) || me.equals(main(p, "handlerCode")))
                        && contains(Json.str(p, "proposalNo", ""), proposalNo)
                        && contains(Json.str(p, "policyNo", ""), policyNo)
                        && contains(Json.str(part(p.getAsJsonObject("details"), "appInfo"), "appID", ""), idNo)
                        && (risk.isEmpty() || risk.equals(main(p, "riskCode")))
                        && (editType.isEmpty() || editType.equals(main(p, "editType")))
                        && (handler.isEmpty() || handler.equals(main(p, "handlerCode")))
                        && (confirm.isEmpty() || Json.is(p, "handlerConfirm", confirm)));
        found.sort((a, b) -> Json.str(b, "inputDate", "").compareTo(Json.str(a, "inputDate", "")));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject p : found) {
            all.add(row(p));
        }
        int from = Math.min((pageNo - 1) * rows, all.size());
        JsonObject data = new JsonObject();
        data.add("appMainInfoList", Json.array(all.subList(from, Math.min(all.size(), from + rows))));
        JsonObject page = new JsonObject();
        page.addProperty("pageCount", (all.size() + rows - 1) / rows);
        page.addProperty("pageNo", pageNo);
        page.addProperty("rowsPerPage", rows);
        data.add("pageInfo", page);
        return Reply.ok(data);
    }

    private JsonObject proposal(String proposalNo) {
        JsonObject p = store.find("insuranceProposals", "proposalNo", proposalNo);
        if (p == null) {
            throw new Fail("投保单不存在: " + proposalNo);
        }
        return p;
    }

    /** {proposalNo} or {policyNo} (a policy to renew): the proposal's InsuredDetails. */
    Reply proposalDetail(Exchange ex) {
        ex.loginUser();
        String proposalNo = ex.text("proposalNo");
        String policyNo = ex.text("policyNo");
        JsonObject p;
        if (!proposalNo.isEmpty()) {
            p = proposal(proposalNo);
        } else if (!policyNo.isEmpty()) {
            p = store.find("insuranceProposals", "policyNo", policyNo);
            if (p == null) {
                throw new Fail("保单不存在: " + policyNo);
            }
        } else {
            throw new Fail("投保单号不能为空");
        }
        JsonObject details = p.getAsJsonObject("details").deepCopy();
        part(details, "appMainInfo").addProperty("proposalNo", Json.str(p, "proposalNo", ""));
        return Reply.ok(details);
    }

    /** The first missing part of a proposal, as the form names it; "" when none is missing. */
    static String missing(JsonObject details) {
        JsonObject main = part(details, "appMainInfo");
        if (Json.str(main, "comCode", "").isEmpty()) return "请选择归属机构";
        if (Json.str(main, "riskCode", "").isEmpty()) return "请选择险种";
        if (Json.str(main, "applyClause", "").isEmpty()) return "请选择条款信息";
        if (Json.str(main, "handlerCode", "").isEmpty()) return "请选择客户经理";
        if (Json.str(part(details, "appInfo"), "appName", "").isEmpty()) return "请输入投保人名称";
        if (Json.str(part(details, "insuredInfo"), "insName", "").isEmpty()) return "请输入被保险人名称";
        JsonArray addresses = list(details, "addressList");
        if (addresses.size() == 0) return "请添加种养地址信息";
        for (JsonElement a : addresses) {
            if (list(a.getAsJsonObject(), "itemkindList").size() == 0) return "请添加险别信息";
        }
        return "";
    }

    /**
     * The app's InsuredDetails. With no proposal number it is a new proposal: it gets the next
     * number (TB + risk code + sequence), waits for signatures (handlerConfirm 0) and counts the
     * user as its maker. With a number it replaces that proposal unless the proposal is done. The
     * fees are worked out again here. Answers the proposal number.
     */
    Reply submitProposal(Exchange ex) {
        String me = Json.str(ex.loginUser(), "userCode");
        JsonObject details = ex.body().deepCopy();
        String why = missing(details);
        if (!why.isEmpty()) {
            throw new Fail(why);
        }
        JsonObject main = part(details, "appMainInfo");
        JsonArray kinds = new JsonArray();
        for (JsonElement a : list(details, "addressList")) {
            kinds.addAll(list(a.getAsJsonObject(), "itemkindList"));
        }
        JsonObject fees = new JsonObject();
        for (String n : new String[]{"disRate", "cosRate", "workRate"}) {
            fees.addProperty(n, Json.str(main, n, ""));
        }
        fees.add("subsidyList", list(details, "subsidyList"));
        computeFees(fees, kinds);
        for (String n : new String[]{"disFee", "cosFee", "workFee"}) {
            main.addProperty(n, Json.str(fees, n));
        }
        String proposalNo = Json.str(main, "proposalNo", "");
        JsonObject p;
        if (proposalNo.isEmpty()) {
            String prefix = "TB" + Json.str(main, "riskCode");
            long n = store.select("insuranceProposals", r -> Json.str(r, "proposalNo", "").startsWith(prefix)).size() + 1;
            proposalNo = String.format("%s%s%06d", prefix, LocalDate.now().getYear(), n);
            while (store.find("insuranceProposals", "proposalNo", proposalNo) != null) {
                proposalNo = String.format("%s%s%06d", prefix, LocalDate.now().getYear(), ++n);
            }
            main.addProperty("operatorCode", me);
            p = new JsonObject();
            p.addProperty("proposalNo", proposalNo);
            p.addProperty("policyNo", "");
            p.addProperty("handlerConfirm", "0");
            p.addProperty("inputDate", Times.now());
            p.add("signs", new JsonObject());
            store.insert("insuranceProposals", p);
        } else {
            p = proposal(proposalNo);
            if (Json.is(p, "handlerConfirm", "2")) {
                throw new Fail("投保单已完成，不能修改");
            }
            main.addProperty("operatorCode", main(p, "operatorCode"));
        }
        main.addProperty("proposalNo", proposalNo);
        p.add("details", details);
        return Reply.ok(proposalNo);
    }

    /** Which signature a picture name holds: TBR_ the applicant, XBY_ the surveyor, KHJL_ the manager. */
    private static String signOf(String picName) {
        if (picName.startsWith("TBR_")) return "appli";
        if (picName.startsWith("XBY_")) return "operator";
        if (picName.startsWith("KHJL_")) return "handler";
        return null;
    }

    /**
     * The app's InsuranceImageReq: signature pictures (base64 in imgPath) of a proposal, kept as
     * files. handlerConfirm 1 brings the applicant's and surveyor's signatures: with both stored the
     * proposal waits for its manager. 2 is the manager's signature, only from the proposal's
     * manager and after the other two: the proposal is done and gets its policy number.
     */
    Reply uploadSigns(Exchange ex) {
        String me = Json.str(ex.loginUser(), "userCode");
        JsonObject p = proposal(ex.required("proposalNo", "投保单号"));
        String confirm = ex.required("handlerConfirm", "签名类型");
        if (Json.is(p, "handlerConfirm", "2")) {
            throw new Fail("投保单已完成");
        }
        JsonObject signs = p.has("signs") && p.get("signs").isJsonObject() ? p.getAsJsonObject("signs") : new JsonObject();
        p.add("signs", signs);
        if (confirm.equals("2")) {
            if (!me.equals(main(p, "handlerCode"))) {
                throw new Fail("您不是该投保单的客户经理");
            }
            if (!Json.is(p, "handlerConfirm", "1")) {
                throw new Fail("投保人和查勘员尚未签名");
            }
        }
        JsonArray images = ex.body().has("prpcmobileimglogDtos") && ex.body().get("prpcmobileimglogDtos").isJsonArray()
                ? ex.body().getAsJsonArray("prpcmobileimglogDtos") : new JsonArray();
        if (images.size() == 0) {
            throw new Fail("签名图片不能为空");
        }
        for (JsonElement e : images) {
            JsonObject img = e.getAsJsonObject();
            String name = Json.str(img, "imgName", "");
            String which = signOf(name);
            if (which == null || (confirm.equals("2") != which.equals("handler"))) {
                throw new Fail("签名图片名称不符: " + name);
            }
            byte[] bytes;
            try {
                bytes = Base64.getDecoder().decode(Json.str(img, "imgPath", "").replaceAll("\\s", ""));
            } catch (IllegalArgumentException bad) {
                throw new Fail("签名图片格式错误");
            }
            if (bytes.length == 0) {
                throw new Fail("签名图片不能为空");
            }
            store.keepFile("signs/" + name, bytes);
            signs.addProperty(which, name);
        }
        if (confirm.equals("1") && signs.has("appli") && signs.has("operator")) {
            p.addProperty("handlerConfirm", "1");
        } else if (confirm.equals("2")) {
            p.addProperty("handlerConfirm", "2");
            p.addProperty("policyNo", "P" + Json.str(p, "proposalNo").substring(2));
        }
        return Reply.ok(Json.str(p, "proposalNo"));
    }

    /** {proposalNo}: where the proposal's stored signatures can be fetched (empty for one not given yet). */
    Reply signImages(Exchange ex) {
        ex.loginUser();
        JsonObject p = proposal(ex.required("proposalNo", "投保单号"));
        JsonObject signs = p.has("signs") && p.get("signs").isJsonObject() ? p.getAsJsonObject("signs") : new JsonObject();
        String base = ex.server().baseUrl() + "file/signs/";
        JsonObject o = new JsonObject();
        for (String[] s : new String[][]{{"appli", "appliImg"}, {"operator", "operatorImg"}, {"handler", "handlerImg"}}) {
            String name = Json.str(signs, s[0], "");
            o.addProperty(s[1] + "Path", name.isEmpty() ? "" : base + name);
            o.addProperty(s[1] + "Name", name);
        }
        o.addProperty("proElecDocImgPath", "");
        o.addProperty("proElecDocImgName", "");
        o.addProperty("famerElecDocImgPath", "");
        o.addProperty("famerElecDocImgName", "");
        return Reply.ok(o);
    }
}
