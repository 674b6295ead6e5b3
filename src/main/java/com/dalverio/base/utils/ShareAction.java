/*
 * Enumerates the ways the app shares content. Each constant carries a display label and its own
 * share implementation, which reads positional arguments from the varargs array. The WeChat-based
 * constants create an IWXAPI for the fixed app id on every call. They then send either a message
 * request (a web page, a mini-program card or an image, always to a chat session) or a
 * mini-program launch request, while the QQ constant starts an explicit send intent. User code and
 * name come from the userSP preferences, with missing values replaced by empty strings.
 */
package com.dalverio.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Keep;

import com.dalverio.survey.R;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.u_2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.FileNotFoundException;
import java.util.Objects;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.IntentUtils;
import util.SpUtils;
import app.ui.callback.LikeUtils;
import app.util.DateUtils;
import app.video.RtcManager;

@Keep
public enum ShareAction {

    WX("微信"){
        @Override
        public void share(Context activity, Object... urls) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WX_APP_ID");
            if (wxApi.isWXAppInstalled()){
                String str = (String) urls[0];
                String title = (String) urls[1];
                String message = (String) urls[2];

                WXWebpageObject webpageObject = new WXWebpageObject();
                webpageObject.webpageUrl = str;
                WXMediaMessage msg = new WXMediaMessage(webpageObject);
                msg.title = title;
                msg.description = message;

                // 取当前应用的图标作为缩略图
                String packageName = Utils.getApp().getPackageName();
                Drawable icon = null;
                // If u_2.h returns true for the package name, the lookup is skipped and icon stays
                // null, just as it does when the package is not found.
                if (!u_2.h(packageName)) {
                    try {
                        PackageManager packageManager = Utils.getApp().getPackageManager();
                        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                        if (packageInfo != null) {
                            icon = packageInfo.applicationInfo.loadIcon(packageManager);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // requireNonNull turns a missing icon into a NullPointerException, so the share
                // fails before any request is sent.
                msg.setThumbImage(drawable2Bitmap(Objects.requireNonNull(icon)));

                SendMessageToWX.Req  req = new SendMessageToWX.Req();
                req.message =msg;
                req.scene = SendMessageToWX.Req.WXSceneSession; //表示发送到朋友会话
                req.transaction="webPage";
                wxApi.sendReq(req);
            } else {
                ToastHelper.Companion.show("请安装微信APP");
            }
        }
    },

    MINI_TONG("小程序同屏"){
        @Override
        public void share(Context activity, Object... share) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WX_APP_ID");

            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
            miniProgram.webpageUrl = "https://www.insurer.example"; // 兼容低版本的网页链接

            // Comparing two equal literals is always true, so the card is always of the release
            // type.
            miniProgram.miniprogramType = "release".equals("release") ? WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE : WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2

            miniProgram.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            int id = RtcManager.roomParams.roomId;
            String obj = SpUtils.getInstance("userSP").getString("user_code");

            miniProgram.path = "/pageLive/pages/live_voice/live_voice?roomId="+id+"&surveyCode="+(obj ==null?"":obj);            //小程序页面路径

            WXMediaMessage msg = new WXMediaMessage(miniProgram);
            String user_name = SpUtils.getInstance("userSP").getString("user_name");
            msg.title = LikeUtils.buildTitle("来自", user_name ==null?"":user_name, "的屏幕分享");           // 小程序消息title

            // Both the title and the description lead with the stored user_name value, and a
            // missing name becomes an empty string.
            String user_code = SpUtils.getInstance("userSP").getString("user_name");
            msg.description = DateUtils.join(user_code ==null?"":user_code, "邀请你观看Ta的屏幕分享");               // 小程序消息desc

            Bitmap bmp = ImageUtils.getBitmap(R.mipmap.mini_share);
            // The thumbnail is compressed to at most 32768 bytes before it is attached to the
            // card.
            msg.thumbData = ImageUtils.compressByQuality(bmp, 32768L);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "miniProgram";
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;

            wxApi.sendReq(req);
        }
    },

    MINI_PROMOTION("小程序推广"){
        @Override
        public void share(Context activity, Object... share) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WX_APP_ID");

            WXMiniProgramObject miniProgram = new WXMiniProgramObject();
            miniProgram.webpageUrl = "https://www.insurer.example"; // 兼容低版本的网页链接

            miniProgram.miniprogramType = "release".equals("release") ? WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE : WXMiniProgramObject.MINIPROGRAM_TYPE_PREVIEW;// 正式版:0，测试版:1，体验版:2
            miniProgram.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id

            String obj1 = SpUtils.getInstance("userSP").getString("user_code");
            miniProgram.path = DateUtils.join("/pages/serveAgriculture/serveAgriculture?surveyCode=",(obj1 ==null?"":obj1));

            WXMediaMessage msg = new WXMediaMessage(miniProgram);
            String obj2 = SpUtils.getInstance("userSP").getString("user_name");
            msg.title = DateUtils.join((obj2 ==null? "":obj2),"邀请你注册");

            String obj3 = SpUtils.getInstance("userSP").getString("user_name");
            msg.description =DateUtils.join((obj3 ==null? "":obj3),"邀请你注册慧农易保通小程序，体验一键报案、远程查勘、金融服务等多项功能");

            Bitmap bmp = ImageUtils.getBitmap(R.mipmap.mini_share_promotion);
            msg.thumbData = ImageUtils.compressByQuality(bmp, 32768L);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "miniProgram";
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;

            wxApi.sendReq(req);
        }
    },


    OPENYiBaoTongMini("打开易保通商城小程序") {
        @Override
        public void share(Context activity, Object... share) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WX_APP_ID");
            if (wxApi.isWXAppInstalled()){
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = CommonUtils.isRelease()?"YOUR_MALL_MINI_PROGRAM_ID":"YOUR_MALL_MINI_PROGRAM_PREVIEW_ID";  // 填小程序原始id
                req.path = share[0].toString();                  //拉起小程序页面的可带参路径
                req.miniprogramType =CommonUtils.isRelease()? WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE:WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 正式版或体验版
                wxApi.sendReq(req);
            }
        }
    },

    BM2Wx("微信") {
        @Override
        public void share(Context activity, Object... share) {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WX_APP_ID");
            if (wxApi.isWXAppInstalled()){
                Object obj = share[0];
                WXMediaMessage msg;
                SendMessageToWX.Req req;
                if(obj instanceof Uri){
                    Bitmap bmp;
                    try {
                        bmp = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream((Uri) obj));
                    } catch (FileNotFoundException e) {
                        // sneakyThrow never returns; the throw keyword here only tells the
                        // compiler that bmp is assigned on every path that continues.
                        throw sneakyThrow(e);
                    }
                    WXImageObject imgObj = new WXImageObject(bmp);
                    msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    msg.thumbData = ImageUtils.compressByQuality(bmp, 32768L);
                    req = new SendMessageToWX.Req ();
                }else if(obj instanceof Bitmap){
                    Bitmap bmp =(Bitmap) obj;
                    WXImageObject imgObj = new WXImageObject(bmp);
                    msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    msg.thumbData = ImageUtils.compressByQuality(bmp, 32768L);
                    req = new SendMessageToWX.Req ();
                }else {
                    ToastHelper.Companion.show("分享类型不支持");
                    return;
                }
                req.message =msg;
                req.scene = SendMessageToWX.Req.WXSceneSession; //表示发送到朋友会话
                req.transaction="img";
                wxApi.sendReq(req);
            } else {
                ToastHelper.Companion.show("请安装微信APP");
            }
        }

        // 以非受检方式重新抛出受检异常
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    },

    BM2QQ("QQ") {
        @Override
        public void share(Context activity, Object... urls) {
            Uri imgUri =(Uri) urls[0] ;//图片的uri
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
            shareIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
            shareIntent.setType("image/*");
            if(IntentUtils.isIntentAvailable(shareIntent)){
                activity.startActivity(shareIntent);
            }else{
                ToastHelper.Companion.show("请安装QQ");
            }
        }
    };

    /**
     * A human-readable label fixed per constant; two constants share the same label.
     */
    private final String shareName;

    ShareAction(String name) {
        shareName = name;
    }

    public final String getShareName() {
        return shareName;
    }

    /**
     * Each constant defines the argument layout it expects, and callers must pass arguments in
     * that order because they are read by position and cast.
     */
    public abstract void share(Context activity,Object...urls);


    /**
     * Draws the drawable at its intrinsic size onto a white RGB_565 bitmap; that config has no
     * alpha, so transparent areas come out white. A drawable with no intrinsic size reports -1,
     * which makes createBitmap throw IllegalArgumentException.
     */
    public final Bitmap drawable2Bitmap(Drawable drawable){
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),   // 获取 drawable 的像素宽度
                drawable.getIntrinsicHeight(),  // 获取 drawable 的像素高度
                Bitmap.Config.RGB_565           // 创建bitmap使用的颜色格式
        );

        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        drawable.setBounds(0,0,canvas.getWidth(),canvas.getHeight());   // 设置 drawable 的边界
        drawable.draw(canvas);  // 将 drawable 内容画到画布中
        return bitmap;
    }
}
