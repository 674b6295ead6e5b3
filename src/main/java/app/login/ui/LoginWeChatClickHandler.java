/*
 * Click handler for the WeChat login icon. It builds a SendAuth request for the snsapi_userinfo
 * scope with a fixed state, registers the app id with the WeChat API and sends the request. If the
 * WeChat app is not installed, it shows an error toast asking the user to log in with an account.
 */
package app.login.ui;

import android.widget.ImageView;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.login.LoginActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class LoginWeChatClickHandler extends Lambda implements Function1 {
    public final LoginActivity activity;

    public LoginWeChatClickHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((ImageView) obj, "it");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "avic_weixin_login";
        // The false argument turns off the SDK's signature check.
        IWXAPI createWXAPI = WXAPIFactory.createWXAPI(this.activity, "YOUR_WECHAT_APP_ID", false);
        Intrinsics.checkNotNullExpressionValue(createWXAPI, "createWXAPI(this, BuildConfig.WX_ID, false)");
        createWXAPI.registerApp("YOUR_WECHAT_APP_ID");
        if (createWXAPI.isWXAppInstalled()) {
            createWXAPI.sendReq(req);
        } else {
            ToastHelper.Companion.showError("未检测到您安装微信APP，请选择账号登录");
        }
        return Unit.INSTANCE;
    }
}
