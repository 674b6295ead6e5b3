/*
 * Stand-in for the WeChat app (package com.tencent.mm), which is not on the phone here. When a
 * WeChat user agrees to log in to the app, WeChat gets an authorisation code from its own server
 * (here the stand-in server's route stub/wechat/authorize, at the "wx" address of the app's
 * url_setting preferences, the same address the app exchanges the code at) and hands a
 * SendAuth.Resp to the app's WXEntryActivity through the SDK's own channel (MMessageActV2), as
 * WeChat does. Test/start hook: authorize(from, openId); the app then asks for the screen
 * (AppHost.follow starts it).
 */
package com.dalverio.stub.wechat;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class WeChatApp {
    public static final String PACKAGE = "com.tencent.mm";
    /** What WeChat puts in the intent so that the SDK's handleIntent accepts it as from WeChat. */
    private static final String TOKEN_KEY = "wx_token_key";
    private static final String TOKEN = "com.tencent.mm.openapi.token";

    private WeChatApp() {
    }

    /**
     * The WeChat user with this openid agreed: gets a code for it and sends the answer to the
     * app's WXEntryActivity, started from the given screen of the app. Returns the code.
     */
    public static String authorize(Context from, String openId) throws IOException {
        String base = from.getSharedPreferences("url_setting", Context.MODE_PRIVATE).getString("wx", "");
        JsonObject body = new JsonObject();
        body.addProperty("openid", openId);
        JsonObject reply = post(base + "stub/wechat/authorize", body);
        if (!"200".equals(reply.get("code").getAsString())) {
            throw new IOException("WeChat refused the authorisation: " + reply);
        }
        String code = reply.getAsJsonObject("data").get("code").getAsString();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        // A fixed state; WeChat itself returns the state that the app put in its SendAuth.Req, so
        // an app that sends or checks a per-request state will not get it back here.
        resp.state = "avic_weixin_login";
        send(from, resp);
        return code;
    }

    /** The WeChat user declined: the app gets an answer without a code. */
    public static void deny(Context from) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        send(from, resp);
    }

    private static void send(Context from, SendAuth.Resp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(TOKEN_KEY, TOKEN);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = from.getPackageName();
        args.content = "weixin://sendresp?appid=" + from.getPackageName();
        args.bundle = bundle;
        // The message says it comes from WeChat's package; the screen is started from the app's.
        Context weChat = new ContextWrapper(from) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        };
        if (!MMessageActV2.send(weChat, args)) {
            throw new IllegalStateException("WeChat's answer could not be sent");
        }
    }

    private static JsonObject post(String url, JsonObject body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } finally {
            c.disconnect();
        }
    }
}
