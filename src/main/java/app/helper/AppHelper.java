/*
 * Gathers static helpers used across the app: Glide request managers, a reflective per-class
 * instance cache, result-code mapping, lifecycle coroutine scopes, and intents that open the
 * insurance preview, ledger history and PDF viewers. The three request methods share one flow:
 * build a fixed platinfo header, sometimes add a signed key/ts/scode parameter map, wrap both in a
 * q6_2 or s6_2 requester and pass it to r6_2.a, returning null when t8_2 is thrown. toSessionJson
 * can turn a cb_2 into a two-field JSON string. jsonToMap converts the JSON arguments of
 * requestTravelRouteData.
 */
package app.helper;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import action.MeFragmentUploadAction;

import callback.SearchEarDismissCallback;

import kotlin.jvm.internal.Intrinsics;

import com.amap.api.col._3n.aa_2;
import com.amap.api.col._3n.cb_2;
import com.amap.api.col._3n.e7_2;
import com.amap.api.col._3n.f9_2;
import com.amap.api.col._3n.q6_2;
import com.amap.api.col._3n.r6_2;
import com.amap.api.col._3n.s6_2;
import com.amap.api.col._3n.t8_2;
import com.amap.api.col._3n.v8_2;
import com.amap.api.col._3n.y8_2;
import com.dalverio.base.entity.Issue;
import com.dalverio.base.utils.GlideRequestManager;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.base.utils.ToastUtils2;
import com.dalverio.insurance.model.ClauseConfig;
import com.dalverio.insurance.model.InsuredDetails;
import com.dalverio.insurance.ui.preview.InsurancePreViewActivity;
import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.ledger.LedgerHistoryActivity;
import com.dalverio.survey.ui.view.dialog.DownloadPopup;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.IntentUtils;

import app.viewmodel3.ErrorReporter;

import kotlin.jvm.functions.Function2;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import com.lxj.xpopup.core.PopupInfo;

import network.json.GsonProvider;

import androidx.lifecycle.LifecycleKt;

import state.SharedState;

public class AppHelper {
    public static SharedState sharedState;

    /**
     * Checks the view's context before handing the view to Glide, so a detached view fails here
     * with this message rather than inside Glide; the result is cast to GlideRequestManager, which
     * holds only if the app's Glide setup produces that type.
     */
    public static GlideRequestManager getViewRequestManager(View view) {
        Context context = view.getContext();
        Objects.requireNonNull(context,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        return (GlideRequestManager) Glide.with(view);
    }

    public static GlideRequestManager getRequestManager(Context context) {
        return (GlideRequestManager) Glide.with(context);
    }

    /**
     * Maps r.code to a compact code: 1 to 5 keep their value, 10001 becomes 6, and anything else
     * (for example 7 or 0) becomes 0; the original action travels along unchanged.
     */
    public static SearchEarDismissCallback wrapResult(MeFragmentUploadAction r) {
        int code = 0;

        int status = r.code;
        if (status == 1) {
            code = 1;
        }else  if (status == 2) {
            code = 2;
        }else if (status == 3) {
            code = 3;
        }else if (status == 4) {
            code = 4;
        }else if (status == 5) {
            code = 5;
        }else if (status == 10001) {
            code = 6;
        }

        return new SearchEarDismissCallback(code, r);
    }

    /**
     * Process-wide cache keyed by class; it must be assigned before getOrCreate runs, because
     * getOrCreate reads it with no null check.
     */
    public static Map<Class, Object> instanceCache;

    /**
     * Returns the cached instance for the class, or builds one with its no-arg constructor
     * (private ones too, thanks to setAccessible) and caches it. Access, instantiation or
     * constructor failures are printed and yield null without caching, so the next call tries
     * again; a class with no no-arg constructor throws NoClassDefFoundError.
     */
    public static <T> T getOrCreate(Class t) {
        T instance = (T) instanceCache.get(t);
        if (instance != null) {
            return instance;
        }

        try {
            Constructor<T> constructor = t.getDeclaredConstructor();
            constructor.setAccessible(true);

            try {
                instance = constructor.newInstance();
                instanceCache.put(t, instance);
            }catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new NoClassDefFoundError("Class not Request Type");
        }
        return instance;
    }

    /**
     * Applies Kotlin-style defaults through the bit mask: bit 1 swaps in EmptyCoroutineContext and
     * bit 2 sets the timeout to 5000 ms. For example, i = 3 ignores both passed values, while i =
     * 2 keeps the caller's context and uses 5000 ms.
     */
    public static LiveData createLiveData(
            CoroutineContext context,
            long timeoutInMs,
            Function2 block,
            int i) {
        if ((i & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            timeoutInMs = 5000L;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        CoroutineLiveData liveData = new CoroutineLiveData(context, timeoutInMs, block);
        return liveData;
    }

    /**
     * 显示下载弹框
     */
    public static final void showDownloadDialog(
            AppCompatActivity activity,
            String title,
            String content,
            String downloadUrl,
            int type ) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
            // One FALSE value is shared by both flags, so the popup cannot be closed by the back
            // key or by a touch outside it.
            Boolean java  = Boolean.FALSE;
            PopupInfo aDownloadPopup = new PopupInfo();
                    aDownloadPopup.isDismissOnBackPressed = java;
            aDownloadPopup.isDismissOnTouchOutside = java;
            DownloadPopup downloadPopup = new DownloadPopup(activity);
            downloadPopup.title = title;
            downloadPopup.content = content;
            downloadPopup.url = downloadUrl;
            downloadPopup.popupInfo = aDownloadPopup;
            downloadPopup.show();
    }
    public static final void openInsurancePreview(
            Context context,
            InsuredDetails data,
            ClauseConfig clauseConfig,
            String handlerConfirm,
            boolean handlerFlag,
            boolean fromCreate) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(clauseConfig, "clauseConfig");
        Intrinsics.checkNotNullParameter(handlerConfirm, "handlerConfirm");

        // data and clauseConfig travel as JSON strings made by GsonProvider.GSON, so the preview
        // activity must read these exact keys and parse them back with a compatible Gson setup.
        Intent intent = new Intent(context, InsurancePreViewActivity.class);
        intent.putExtra("data", GsonProvider.GSON.toJson(data));
        intent.putExtra("clauseConfig", GsonProvider.GSON.toJson(clauseConfig));
        intent.putExtra("handlerConfirm", handlerConfirm);
        intent.putExtra("handlerFlag", handlerFlag);
        intent.putExtra("fromCreate", fromCreate);
        context.startActivity(intent);
    }


    /**
     * Uses the device's default time zone and locale, so the result is local midnight; a time of
     * 15:30:12.345 on some day becomes 00:00:00.000 of that same local day.
     */
    public static long startOfDayMillis(long timestampMs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestampMs));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static cb_2 requestServerData(int type, Context context, String url, byte[] body) {
        cb_2 result = null;

        try {
            Map<String, String> headers = new HashMap();

            // Locale.US keeps the formatted header free of locale-specific formatting.
            headers.put("platinfo", String.format(Locale.US, "platform=Android&sdkversion=%s&product=%s", new Object[]{"7.7.1", "navi"}));


            // Types 2 and 4 take the signed path; every other type sends the body with headers
            // only and no parameter map.
            if (type == 2 || type == 4) {
                Map<String, String> params = new HashMap();
                params.put("key", v8_2.h(context));
                String ts = y8_2.a();
                // scode is computed over params while it holds only the key, so ts and scode are
                // added afterwards; putting them in first would change the signed input.
                String scode = y8_2.c(context, ts, f9_2.m(params));
                params.put("ts", ts);
                params.put("scode", scode);
                q6_2 requester = new q6_2(context, url, body, headers, params);
                result = r6_2.a(requester);
            } else {
                s6_2 requester = new s6_2(context, url, body, headers, null);
                result = r6_2.a(requester);

            }
        } catch (t8_2 e) {
            e.printStackTrace();
            aa_2.i(e, "Ae8Utils", "getServerData");
            aa_2.e(e7_2.g(), url.replace("http://restsdk.amap.com", ""), e);
        }

        return result;
    }

    public static cb_2 requestRouteData(Context context, String url, int type, byte[] data) {
        cb_2 result = null;
        try {
            Map<String, String> headers = new HashMap();

            headers.put("platinfo", String.format(Locale.US, "platform=Android&sdkversion=%s&product=%s", new Object[]{"7.7.1", "navi"}));

            // Type 2 adds gzip, engine, user-agent, X-INFO and log-version headers plus the signed
            // key/ts/scode parameters and sends the body as text/plain; any other type sends it as
            // application/octet-stream, with no parameters.
            if (type == 2) {
                headers.put("Accept-Encoding", "gzip,deflate");
                headers.put("engineurl", "truck_navi");
                headers.put("User-Agent", "AMAP_SDK_Android_NAVI_7.7.1");
                headers.put("X-INFO", y8_2.d(context, true));
                headers.put("logversion", "2.1");
                headers.put("Content-Type", "text/plain");
                Map<String, String> params = new HashMap();
                params.put("key", v8_2.h(context));
                String ts = y8_2.a();
                String scode = y8_2.c(context, ts, f9_2.m(params));
                params.put("ts", ts);
                params.put("scode", scode);
                q6_2 requester = new q6_2(context, url, data, headers, params);
                cb_2 entity = r6_2.a(requester);
                return entity;
            } else {
                headers.put("Content-Type", "application/octet-stream");
                s6_2 requester = new s6_2(context, url, data, headers, null);
               return r6_2.a(requester);
            }

        } catch (t8_2 e) {
            e.printStackTrace();
            aa_2.i(e, "Ae8Utils", "getRouteData");
            aa_2.e(e7_2.g(), url.replace("http://restsdk.amap.com", ""), e);
        }
        return result;
    }


    /**
     * param1 must be a JSON object; its entries, plus platinfo, X-INFO and logversion, are passed
     * where the other methods pass headers. param2 becomes the signed parameter map, with scode
     * computed before ts and scode are added.
     */
    public static cb_2 requestTravelRouteData(Context context, String url, byte[] data, String param1, String param2) {
        cb_2 result = null;
        try {
            Map<String, String> paramsStart = jsonToMap(new JSONObject(param1));
            String plat = String.format(Locale.US, "platform=Android&sdkversion=%s&product=%s", new Object[]{"7.7.1", "navi"});
            paramsStart.put("platinfo", plat);
            paramsStart.put("X-INFO", y8_2.d(context, true));
            paramsStart.put("logversion", "2.1");

            Map<String, String> params = jsonToMap(new JSONObject(param2));
            String ts = y8_2.a();
            String scode = y8_2.c(context, ts, f9_2.m(params));
            params.put("ts", ts);
            params.put("scode", scode);

            q6_2 requester = new q6_2(context, url, data, paramsStart, params);
            result = r6_2.a(requester);

        } catch (t8_2 e) {
            e.printStackTrace();
            aa_2.i(e, "Ae8Utils", "getTravelRouteData");
            aa_2.e(e7_2.g(), url.replace("http://restsdk.amap.com", ""), e);
        } catch (Throwable e) {
            e.printStackTrace();
            aa_2.i(e, "Ae8Utils", "getTravelRouteData1");
        }
        return result;
    }

    /**
     * Returns null for a null response or if JSON building fails; otherwise response.d is written
     * as gsid and response.c as csid.
     */
    public static String toSessionJson(cb_2 response) {
        if (response == null) {
            return null;
        }else {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("gsid", response.d);
                jsonObject.put("csid", response.c);
            }catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            return  jsonObject.toString();

        }
    }

    /**
     * Every value is read with getString, so numbers and booleans come out as their string form;
     * if reading fails partway, the entries copied so far are still returned.
     */
    public static Map<String, String> jsonToMap(JSONObject json) {
        Map<String, String> result = new HashMap<>();

        try {
            Iterator it  = json.keys();
            while (it.hasNext()) {
                String key = (String) it.next();
                String value = json.getString(key);
                result.put(key, value);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    // 版本字节 + 带长度前缀的 action + 带长度前缀的 body
    public static byte[] buildPacket(String action, byte[] bodyBytes) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);
        try {
            int version = 2;
            dos.write(version);
            dos.writeShort(action.length());
            dos.write(action.getBytes("UTF-8"));
            dos.writeShort(bodyBytes.length);
            dos.write(bodyBytes);
            return baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                dos.close();
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 根据事项类型返回功能图标
     */
    public static final int getIssueIcon(Issue issue) {
        // A null issue or a null type skips normalization and falls through to the catch-all icon.
        String type = null;
        if (issue != null) {
            String string = issue.getType();
            if (string != null) {
                type = StringUtils.normalize(string, null, 1);
            }
        }
        if (type != null) {
            // Matches the normalized type against fixed strings; any type not listed also gets the
            // catch-all icon.
            switch (type) {
                case "\u667a\u6167\u517b\u6b96":
                    return R.mipmap.icon_wisdom_farm;
                case "\u52fe\u753b\u5730\u5757":
                    return R.mipmap.icon_fun_gouhuadikuai;
                case "\u67e5\u52d8":
                    return R.mipmap.icon_fun_daichuli;
                case "\u6295\u4fdd\u5355":
                    return R.mipmap.icon_fun_toubaodan;
                case "\u8d26\u6237":
                    return R.mipmap.icon_fun_tongxunlu;
                case "\u9a8c\u6807":
                    return R.mipmap.icon_fun_yanbiao;
                case "\u534f\u67e5\u5458":
                    return R.mipmap.icon_fun_xiechayuan;
                default:
                    return R.mipmap.icon_fun_quanbu;
            }
        }else {
            return R.mipmap.icon_fun_quanbu;
        }

    }

    /**
     * Returns the coroutine scope bound to the owner's lifecycle, obtained through
     * LifecycleKt.getCoroutineScope.
     */
    public static final LifecycleCoroutineScope getLifecycleScope(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "$this$lifecycleScope");
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        return LifecycleKt.getCoroutineScope(lifecycle);
    }

    /** Same as getLifecycleScope. */
    public static final LifecycleCoroutineScope lifecycleScopeOf(LifecycleOwner lifecycleOwner) {
        return getLifecycleScope(lifecycleOwner);
    }

    /**
     * 用外部应用打开 PDF 文件
     */
    public static final void openPdf(File file) {
        if (file == null) {
            ToastUtils2.INSTANCE.show("PDF\u4e0b\u8f7d\u5931\u8d25");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(UriUtils.file2Uri(file));
            // From API 24 the viewer needs explicit read permission on the URI. setFlags replaces
            // any flags, so NEW_TASK is added after it; starting from the application context
            // requires NEW_TASK.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no installed app can handle the intent, nothing happens and no message is shown.
            if (IntentUtils.isIntentAvailable(intent)) {
                Utils.getApp().startActivity(intent);
            }
        } catch (Exception e) {
            // Any failure while building or starting the intent is passed to ErrorReporter
            // together with the toast helper.
            ErrorReporter.reportError(e, null, 1, ToastUtils2.INSTANCE);
        }
    }

    /** Same as openPdf. */
    public static final void openPdfFile(File file) {
        openPdf(file);
    }

    /** Same as openPdf: the file is offered to apps that view PDF files. */
    public static final void openFile(File file) {
        openPdf(file);
    }

    /**
     * The target activity must read the same two extra keys, accountId and registNo.
     */
    public static final void openLedgerHistory(Context context, String accountId, String registNo) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(registNo, "registNo");
        Intent intent = new Intent(context, LedgerHistoryActivity.class);
        intent.putExtra("accountId", accountId);
        intent.putExtra("registNo", registNo);
        context.startActivity(intent);
    }
}
