package com.dalverio.stub.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in for the app's backend server.
 *
 * The account around the login: resetting a forgotten password (picture code, SMS code, new
 * password: UserApi.postImageCode, checkPicCode, sendSMSCode, updatePwd), the feedback of the
 * "me" tab (MessageApi.postFeedback), the surveyor's promotions (TicketApi.getPromotionData) and
 * the company's apps (UserApi.postApps). It also stands in for WeChat's token server: the WeChat
 * stand-in (com.dalverio.stub.wechat.WeChatApp) gets an authorisation code for a WeChat user
 * here, and the app's WXEntryActivity exchanges it for the openid (sns/oauth2/access_token).
 * No SMS is sent: the codes are kept in the table "smsCodes", where a test reads them as the
 * phone would show them.
 */
public final class AccountRoutes implements Routes {
    /** How long a picture or SMS code stays valid. */
    static final int CODE_MINUTES = 5;

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    public AccountRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("system/picCode", this::picCode);
        router.post("system/checkPicCode", this::checkPicCode);
        router.post("system/sendSMS", this::sendSms);
        router.post("system/updatePwd", this::updatePwd);
        router.post("system/message", this::feedback);
        router.post("system/appAdminList", this::appAdminList);
        router.post("promotionQrCode/promotionList", this::promotionList);
        router.post("stub/wechat/authorize", this::wechatAuthorize);
        router.get("sns/oauth2/access_token", this::wechatAccessToken);
    }

    /**
     * {userCode, phone}: the account must exist and the phone be its mobile. Answers {uuid,
     * base64}: a PNG of a new 4-digit code, which checkPicCode then checks under the uuid.
     */
    Reply picCode(Exchange ex) throws IOException {
        JsonObject user = accountWithPhone(ex);
        String code = digits(4);
        JsonObject row = new JsonObject();
        row.addProperty("uuid", UUID.randomUUID().toString());
        row.addProperty("code", code);
        row.addProperty("userCode", Json.str(user, "userCode"));
        row.addProperty("state", "new");
        row.addProperty("createTime", Times.now());
        store.insert("picCodes", row);
        JsonObject o = new JsonObject();
        o.addProperty("uuid", Json.str(row, "uuid"));
        o.addProperty("base64", Base64.getEncoder().encodeToString(png(code)));
        return Reply.ok(o);
    }

    /** {uuid, picCode}: one try per picture; a wrong or late code needs a new picture. */
    Reply checkPicCode(Exchange ex) {
        String uuid = ex.text("uuid");
        String typed = ex.required("picCode", "图形验证码");
        JsonObject row = store.find("picCodes", "uuid", uuid);
        if (row == null || !Json.is(row, "state", "new") || expired(row)) {
            throw new Fail("图形验证码已失效，请刷新");
        }
        if (!Json.str(row, "code").equalsIgnoreCase(typed)) {
            row.addProperty("state", "wrong");
            throw new Fail("图形验证码错误");
        }
        row.addProperty("state", "checked");
        return Reply.ok();
    }

    /**
     * {userCode, phone}: sends a 6-digit code to the account's mobile, once a picture code of
     * that account has been checked in the last minutes.
     */
    Reply sendSms(Exchange ex) {
        JsonObject user = accountWithPhone(ex);
        String userCode = Json.str(user, "userCode");
        boolean checked = false;
        for (JsonObject p : store.select("picCodes", p -> Json.is(p, "userCode", userCode) && Json.is(p, "state", "checked"))) {
            checked |= !expired(p);
        }
        if (!checked) {
            throw new Fail("请先校验图形验证码");
        }
        for (JsonObject s : store.select("smsCodes", s -> Json.is(s, "userCode", userCode))) {
            s.addProperty("state", "replaced");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userCode", userCode);
        row.addProperty("phone", Json.str(user, "mobile"));
        row.addProperty("code", digits(6));
        row.addProperty("state", "new");
        row.addProperty("createTime", Times.now());
        store.insert("smsCodes", row);
        return Reply.ok();
    }

    /**
     * {userCode, newPwd (encrypted like the login password), vCode}: the SMS code last sent to
     * the account must match and be fresh. Sets the password and ends the account's sessions.
     */
    Reply updatePwd(Exchange ex) {
        String userCode = ex.required("userCode", "账号");
        String vCode = ex.required("vCode", "短信验证码");
        JsonObject user = store.user(userCode);
        if (user == null) {
            throw new Fail("账号不存在");
        }
        JsonObject sms = null;
        for (JsonObject s : store.select("smsCodes", s -> Json.is(s, "userCode", userCode) && Json.is(s, "state", "new"))) {
            sms = s;
        }
        if (sms == null || !Json.is(sms, "code", vCode)) {
            throw new Fail("短信验证码错误");
        }
        if (expired(sms)) {
            throw new Fail("短信验证码已过期，请重新获取");
        }
        String plain = Passwords.decrypt(ex.text("newPwd"), store.setting("aesKey", ""));
        if (plain == null || plain.isEmpty()) {
            throw new Fail("新密码不能为空");
        }
        sms.addProperty("state", "used");
        user.addProperty("passWord", plain);
        store.closeSessions(userCode);
        return Reply.ok();
    }

    /** FeedbackRequest: appName, content, title, userCode. Kept in "feedbacks" under the login. */
    Reply feedback(Exchange ex) {
        JsonObject user = ex.loginUser();
        String content = ex.required("content", "反馈内容");
        if (content.length() > 500) {
            throw new Fail("反馈内容不能超过500字");
        }
        JsonObject row = new JsonObject();
        row.addProperty("userCode", Json.str(user, "userCode"));
        row.addProperty("appName", ex.text("appName"));
        row.addProperty("title", ex.text("title"));
        row.addProperty("content", content);
        row.addProperty("createTime", Times.now());
        store.insert("feedbacks", row);
        return Reply.ok();
    }

    /** No body: the company's apps as AppManager (appName, appPackageUrl, appIconUrl, appDownUrl ...). */
    Reply appAdminList(Exchange ex) {
        ex.loginUser();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.table("appAdmins")) {
            JsonObject o = Json.pick(a, "appPackageUrl", "appName", "appReturnUrl", "appIconUrl", "appDownUrl", "appVersion");
            for (String f : new String[]{"appIconUrl", "appDownUrl"}) {
                o.addProperty(f, Json.str(a, f, "").replace("{baseUrl}", ex.server().baseUrl()));
            }
            out.add(o);
        }
        return Reply.ok(Json.array(out));
    }

    /** {sn}: the farmers who registered through the surveyor's QR code, newest first, in one page. */
    Reply promotionList(Exchange ex) {
        JsonObject user = ex.loginUser();
        String sn = ex.param("sn", Json.str(user, "userCode"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.select("promotions", p -> Json.is(p, "surveyCode", sn))) {
            rows.add(Json.pick(p, "farmerName", "farmerPhone", "farmerRegisterTime"));
        }
        rows.sort((a, b) -> Json.str(b, "farmerRegisterTime", "").compareTo(Json.str(a, "farmerRegisterTime", "")));
        return Reply.ok(Paging.pageInfo(rows, 1, Math.max(rows.size(), 1)));
    }

    /** For the WeChat stand-in: {appid, openid} of a WeChat user who agreed; answers {code}. */
    Reply wechatAuthorize(Exchange ex) {
        String openId = ex.required("openid", "openid");
        JsonObject row = new JsonObject();
        row.addProperty("code", UUID.randomUUID().toString().replace("-", ""));
        row.addProperty("appid", ex.text("appid"));
        row.addProperty("openid", openId);
        row.addProperty("state", "new");
        row.addProperty("createTime", Times.now());
        store.insert("wechatCodes", row);
        JsonObject o = new JsonObject();
        o.addProperty("code", Json.str(row, "code"));
        return Reply.ok(o);
    }

    /**
     * WeChat's code exchange, in WeChat's own shape: appid, secret, code, grant_type in the query;
     * {access_token, expires_in, refresh_token, openid, scope}, or {errcode, errmsg}. A code is
     * good once, for the code minutes.
     */
    Reply wechatAccessToken(Exchange ex) {
        JsonObject o = new JsonObject();
        JsonObject row = store.find("wechatCodes", "code", ex.text("code"));
        // Never checks appid or secret, so a code from wechatAuthorize is exchanged whatever app
        // or secret is sent, though its appid is stored; WeChat's own token server rejects a wrong
        // appid or secret with an error code.
        if (!"authorization_code".equals(ex.text("grant_type"))) {
            o.addProperty("errcode", 40002);
            o.addProperty("errmsg", "invalid grant_type");
        } else if (row == null || !Json.is(row, "state", "new") || expired(row)) {
            o.addProperty("errcode", 40029);
            o.addProperty("errmsg", "invalid code");
        } else {
            row.addProperty("state", "used");
            o.addProperty("access_token", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("expires_in", 7200);
            o.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            o.addProperty("openid", Json.str(row, "openid"));
            o.addProperty("scope", "snsapi_userinfo");
        }
        return Reply.file(o.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private JsonObject accountWithPhone(Exchange ex) {
        String userCode = ex.required("userCode", "账号");
        String phone = ex.required("phone", "手机号");
        JsonObject user = store.user(userCode);
        if (user == null || !phone.equals(Json.str(user, "mobile"))) {
            throw new Fail("账号与手机号不匹配");
        }
        return user;
    }

    private static boolean expired(JsonObject row) {
        LocalDateTime at = Times.parse(Json.str(row, "createTime"));
        return at == null || at.plusMinutes(CODE_MINUTES).isBefore(LocalDateTime.now());
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    /** Segments a-g of each digit (bit 0 = a, top; then b, c clockwise; g middle). */
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** The code drawn as seven-segment digits (no fonts needed), as PNG. */
    private static byte[] png(String code) throws IOException {
        int w = 20, h = 36, t = 4, gap = 8;
        BufferedImage img = new BufferedImage(gap + code.length() * (w + gap), h + 2 * gap, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x33, 0x55, 0x99));
        for (int i = 0; i < code.length(); i++) {
            int s = SEGMENTS[code.charAt(i) - '0'];
            int x = gap + i * (w + gap), y = gap, m = y + h / 2;
            if ((s & 1) != 0) g.fillRect(x, y, w, t);
            if ((s & 2) != 0) g.fillRect(x + w - t, y, t, h / 2);
            if ((s & 4) != 0) g.fillRect(x + w - t, m, t, h / 2);
            if ((s & 8) != 0) g.fillRect(x, y + h - t, w, t);
            if ((s & 16) != 0) g.fillRect(x, m, t, h / 2);
            if ((s & 32) != 0) g.fillRect(x, y, t, h / 2);
            if ((s & 64) != 0) g.fillRect(x, m - t / 2, w, t);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
