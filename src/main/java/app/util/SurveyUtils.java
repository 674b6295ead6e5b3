/*
 * Static helpers for executors, camera compatibility quirks, image URL building, dialogs, page and
 * service launches, navigation-strategy lookup, usage statistics and argument checks. The
 * statistics path runs recordResponseStat or recordRequestStat, which build a JSON string with
 * buildResponseStatJson or buildRequestStatJson and hand it to a c2_2 object and then to d2_2.b.
 * Only the response path keeps its c2_2 in the shared statsClient field. toAbsoluteImageUrl reads
 * both image base URLs from the userSP preferences on every call, and getImageUrl forwards to it.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.col._3n.f9_2;
import com.amap.api.col._3n.j9_2;
import com.dalverio.base.utils.NumericInputFilter;
import com.dalverio.survey.logic.model.request.LedgerCreateRequest;
import com.dalverio.survey.service.AIService;
import com.dalverio.survey.ui.components.ledger.CreateLedgerGrowActivity;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;
import com.dalverio.survey.ui.view.dialog.LandConfirmDialog;

import util.SpUtils;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.internal.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.internal.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk;
import androidx.camera.camera2.internal.compat.quirk.ImageCaptureWashedOutImageQuirk;
import androidx.camera.camera2.internal.compat.quirk.JpegHalCorruptImageQuirk;
import androidx.camera.camera2.internal.compat.quirk.YuvImageOnePixelShiftQuirk;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import androidx.camera.core.impl.Quirks;

import app.report.c2_2;
import app.report.d2_2;
import app.report.u0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import network.json.GsonProvider;

/** Miscellaneous utility methods. */
public class SurveyUtils {
    /**
     * Set by the first recordResponseStat call that has JSON to send, with that call's context,
     * and reused by later calls; recordRequestStat never touches it.
     */
    public static c2_2 statsClient;

    /**
     * 获取单例执行器
     * @return 执行器
     */
    public static Executor getIoExecutor() {
        // One shared executor that runs each task at once on the calling thread.
        return CameraXExecutors.directExecutor();
    }

    /** Devices whose camera HAL corrupts JPEG images (Build.DEVICE, lowercase). */
    public static final java.util.List<String> JPEG_HAL_CORRUPT_DEVICES = java.util.Arrays.asList("heroqltevzw", "heroqltetmo");

    /**
     * 构建相机兼容项列表
     * @param characteristics 相机特性
     * @return 相机兼容项集合
     */
    public static Quirks buildCameraCompatList(CameraCharacteristicsCompat characteristics) {
        // By default is empty.
        ArrayList list = new ArrayList<>();

        // Each LEGACY check below reads INFO_SUPPORTED_HARDWARE_LEVEL again and tests it on its
        // own; a camera that reports no level gets none of the three level-based quirks.
        Integer supported = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if(supported !=null && supported == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY){
            list.add(new AeFpsRangeLegacyQuirk(characteristics));
        }

        supported = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        // Only with a LEGACY camera on API 21 (LOLLIPOP).
        if(supported !=null && supported == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY && Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP){
            list.add(new AspectRatioLegacyApi21Quirk());
        }

        // Build.DEVICE is lowercased with Locale.US before the lookup, so entries in
        // JPEG_HAL_CORRUPT_DEVICES must be lowercase.
        if (JPEG_HAL_CORRUPT_DEVICES.contains(Build.DEVICE.toLowerCase(Locale.US))) {
            list.add(new JpegHalCorruptImageQuirk());
        }

        supported = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if(supported !=null && supported == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY){
            list.add(new CamcorderProfileResolutionQuirk(characteristics));
        }

        // Only back-facing cameras on Samsung models listed in BUILD_MODELS, compared in uppercase.
        if("SAMSUNG".equals(Build.BRAND.toUpperCase(Locale.US)) && ImageCaptureWashedOutImageQuirk.BUILD_MODELS.contains(Build.MODEL.toUpperCase(Locale.US)) && characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK ){
            list.add(new ImageCaptureWashedOutImageQuirk());
        }

        if("SAMSUNG".equals(Build.BRAND.toUpperCase(Locale.US)) && CameraNoResponseWhenEnablingFlashQuirk.AFFECTED_MODELS.contains(Build.MODEL.toUpperCase()) && characteristics.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK){
            list.add(new CameraNoResponseWhenEnablingFlashQuirk());
        }

        // && binds tighter than ||, so this matches three brand and model pairs, each compared
        // ignoring case.
        if("motorola".equalsIgnoreCase(Build.BRAND) && "MotoG3".equalsIgnoreCase(Build.MODEL) || "samsung".equalsIgnoreCase(Build.BRAND) && "SM-G532F".equalsIgnoreCase(Build.MODEL) || "samsung".equalsIgnoreCase(Build.BRAND) && "SM-J700F".equalsIgnoreCase(Build.MODEL)){
            list.add(new YuvImageOnePixelShiftQuirk());
        }

        // Quirks keep the order they were added in; a device matching nothing gets an empty
        // Quirks.
        return new Quirks(list);
    }

    /**
     * 将相对路径新增到baseUrl，返回绝对路径
     */
    public static final String toAbsoluteImageUrl(String str) {
        // Rules, in order: a string containing http is returned unchanged; one containing ImgId
        // gets the user_base_image_url base joined in front through ValueSupplier.concat unless it
        // already contains that base; any other gets the user_Deprecated_image_url base the same
        // way; last, each ?? becomes ?. Example: base A? and path ?ImgId=7 give A??ImgId=7, then
        // A?ImgId=7.
        Intrinsics.checkNotNullParameter(str, "<this>");
        String string = SpUtils.getInstance("userSP").preferences.getString("user_base_image_url", "");
        Intrinsics.checkNotNullExpressionValue(string, "getInstance(SP_FILE_NAME…_USER_BASE_IMAGE_URL, \"\")");
        String string2 = SpUtils.getInstance("userSP").preferences.getString("user_Deprecated_image_url", "");
        Intrinsics.checkNotNullExpressionValue(string2, "getInstance(SP_FILE_NAME…Deprecated_IMAGE_URL, \"\")");
        if (kotlin.text.StringsKt.contains(str, "http", false)) {
            return str;
        }
        if (kotlin.text.StringsKt.contains(str, "ImgId", false)) {
            if (!kotlin.text.StringsKt.contains(str, string, false)) {
                str = ValueSupplier.concat(string, str);
            }
        } else {
            if (!kotlin.text.StringsKt.contains(str, string2, false)) {
                str = ValueSupplier.concat(string2, str);
            }
        }
        return kotlin.text.StringsKt.replace(str, "??", "?", false);
    }

    /**
     * 获取单例执行器
     * @return 执行器
     */
    public static Executor getWorkExecutor() {
        // One shared executor of high-priority threads.
        return CameraXExecutors.highPriorityExecutor();
    }

    /**
     * 获取单例执行器
     * @return 执行器
     */
    public static Executor getNetworkExecutor() {
        // One shared executor of IO threads.
        return CameraXExecutors.ioExecutor();
    }

    /**
     * 获取主线程调度器
     * @return 主线程调度器
     */
    public static ScheduledExecutorService getMainScheduler() {
        // Tasks given to this scheduler run on the main thread.
        return CameraXExecutors.mainThreadExecutor();
    }

    /**
     * 显示土地确认弹窗
     * @param context 上下文
     * @param landDetail 土地详情
     * @param title 弹窗标题
     * @param onConfirm 回调
     */
    public static final void showLandConfirmDialog(Context context, PrpcmobileLandDetailDto landDetail, String title, boolean isEditable, Function1<? super PrpcmobileLandDetailDto, Unit> onConfirm) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(landDetail, "landDetail");
        Intrinsics.checkNotNullParameter(title, "title");
        com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();
        // Neither a back press nor a tap outside closes the dialog.
        popupInfo.isDismissOnBackPressed = Boolean.FALSE;
        popupInfo.isDismissOnTouchOutside = Boolean.FALSE;
        LandConfirmDialog dialog = new LandConfirmDialog(context, title, landDetail, isEditable, onConfirm);
        Objects.requireNonNull(popupInfo);
        // The options are attached before show() is called.
        dialog.popupInfo = popupInfo;
        dialog.show();
    }

    /**
     * The absolute URL of an image path, as toAbsoluteImageUrl gives it.
     */
    public static final String getImageUrl(String str) {
        // Same result as toAbsoluteImageUrl, including its null check on str.
        return toAbsoluteImageUrl(str);
    }

    /**
     * Shows the land detail dialog, the same dialog as showLandConfirmDialog.
     */
    public static final void showLandDetailDialog(Context context, PrpcmobileLandDetailDto landDetail, String title, boolean isEditable, Function1<? super PrpcmobileLandDetailDto, Unit> onConfirm) {
        showLandConfirmDialog(context, landDetail, title, isEditable, onConfirm);
    }

    /**
     * 打开台账创建页面
     * @param context
     * @param data
     * @param isTesk
     */
    public static final void openLedgerCreate(Context context, LedgerCreateRequest data, boolean isTesk) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(data, "data");
        Intent intent = new Intent(context, CreateLedgerGrowActivity.class);
        intent.putExtra("flag", isTesk);
        // The request travels as a JSON string from the shared Gson under data, with isTesk under
        // flag, so it arrives as a String rather than an object.
        intent.putExtra("data", GsonProvider.GSON.toJson(data));
        context.startActivity(intent);
    }

    /**
     * 计算导航策略，四个选项拼成数字后映射为策略值，冲突或未知组合返回默认值10
     * @return 计算后的导航策略
     */
    public static int getNavigationStrategy(boolean useHighwayPriority, boolean avoidFees, boolean highway, boolean urban) {
        int styleId = 10;
        try {
            // Each flag adds one digit in argument order, and parseInt drops leading zeros: only
            // avoidFees true gives 0100, parsed as 100, which maps to 13; all false gives 0, which
            // maps to 10.
            String string = new StringBuilder().append(useHighwayPriority ? "1" : "0").append(avoidFees ? "1" : "0").append(highway ? "1" : "0").append(urban ? "1" : "0").toString();
            switch (Integer.parseInt(string)) {
                case 0:
                    styleId = 10;
                    break;
                case 1:
                    styleId = 19;
                    break;
                case 10:
                    styleId = 14;
                    break;
                case 11:
                    // Cases 11 and 101 throw, but the catch below prints the exception and the
                    // default 10 is returned; combinations with no case (111, 1011, 1101, 1111)
                    // also leave 10.
                    throw new IllegalArgumentException("高速优先与避免收费不能同时为true");
                case 100:
                    styleId = 13;
                    break;
                case 101:
                    throw new IllegalArgumentException("高速优先与不走高速不能同时为true");
                case 110:
                    styleId = 16;
                    break;
                case 1001:
                    styleId = 20;
                    break;
                case 1000:
                    styleId = 12;
                    break;
                case 1010:
                    styleId = 17;
                    break;
                case 1100:
                    styleId = 15;
                    break;
                case 1110:
                    styleId = 18;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return styleId;
    }

    /**
     * 生成网络响应统计的JSON
     */
    public static String buildResponseStatJson(String isNetwork, long requestTime, boolean isWifi) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // Values go in as they are: isNetwork fills RequestPath, requestTime ResponseTime and
            // isWifi Success. Example: /a, 120, true give
            // {"RequestPath":"/a","ResponseTime":120,"Success":true}.
            stringBuilder.append("{\"RequestPath\":\"");
            stringBuilder.append(isNetwork);
            stringBuilder.append("\",\"ResponseTime\":");
            stringBuilder.append(requestTime);
            stringBuilder.append(",\"Success\":");
            stringBuilder.append(isWifi);
            stringBuilder.append("}");
            return stringBuilder.toString();
        } catch (Throwable e) {
            ab.c_2.C(e, "StatisticsUtil", "generateNetWorkResponseStatisticsEntity");
            return null;
        }
    }


    /**
     * 生成网络请求统计的JSON，路径与参数以“?”分开
     */
    public static String buildRequestStatJson(String isTest, boolean isWifi) {
        try {
            String path;
            String param;
            // Split at the first ?; because index must be above 0, a ? at position 0 or no ? at
            // all leaves the whole string as path with an empty param. Example: /list?page=2 gives
            // path /list and param page=2, and /list? gives an empty param. A null isTest throws
            // inside the try and yields null.
            int index = isTest.indexOf("?");
            int length = isTest.length();
            if (index > 0) {
                path = isTest.substring(0, index);
                index++;
                if (index < length) {
                    param = isTest.substring(index);
                } else {
                    param = "";
                }
            } else {
                path = isTest;
                param = "";
            }
            // isWifi fills IsCacheRequest; path and param go in as they are.
            return "{\"RequestPath\":\"" + path + "\",\"RequestParm\":\"" + param + "\",\"IsCacheRequest\":" + isWifi + "}";
        } catch (Throwable e) {
            ab.c_2.C(e, "StatisticsUtil", "generateNetWorkResponseStatisticsEntity");
            return null;
        }
    }

    /**
     * 解析X509编码的公钥
     */
    public static PublicKey parsePublicKey(String isTest) throws Exception {
        try {
            // The key bytes and the algorithm name come from j9_2.c and f9_2.n. Only the three
            // exceptions below are rewrapped, each as a plain Exception with a fixed message and
            // without the original as its cause; any other exception passes through.
            byte[] bytes = j9_2.c(isTest);
            KeyFactory keyFactory = KeyFactory.getInstance(f9_2.n("EUlNB"));
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(bytes);
            return keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    /**
     * 记录网络响应统计
     */
    public static void recordResponseStat(Context context, String isNetwork, long requestTime, boolean isWifi){
        // Nothing is sent when the JSON is null or empty, which is how a failure in
        // buildResponseStatJson ends; any error from the later calls is caught and passed to
        // ab.c_2.C, so callers never see it.
        try {
            String json = buildResponseStatJson(isNetwork, requestTime, isWifi);
            if (json != null && json.length() > 0) {
                // Built once with the context of the first call that gets here; contexts of later
                // calls reach only d2_2.b.
                if (statsClient == null) statsClient = new c2_2(context, "sea", "7.9.0", "O002");

                statsClient.a(json);
                d2_2.b(statsClient,context);
            }
        } catch (Throwable th) {
            ab.c_2.C(th, "StatisticsUtil", "recordResponseAction");
        }
    }

    /**
     * 记录网络请求统计
     */
    public static void recordRequestStat(Context isWifi2, String isTest, boolean isWifi){
        try {
            String str = buildRequestStatJson(isTest, isWifi);
            if (str != null && str.length() > 0) {
                // A fresh c2_2 is made on every call and kept in a local that hides the
                // statsClient field, so the shared one is neither used nor set here.
                c2_2 statsClient = new c2_2(isWifi2, "sea", "7.9.0", "O006");
                statsClient.a(str);
                d2_2.b(statsClient, isWifi2);
            }
        } catch (Throwable th) {
            ab.c_2.C(th, "StatisticsUtil", "recordResponseAction");
        }
    }

    /**
     * Same steps and exception mapping as parsePublicKey, with the key bytes and algorithm name
     * taken from u0_2.c and y2.r0_2.m.
     */
    public static PublicKey parseRsaPublicKey(String publicKeyStr) throws Exception {
        try {
            KeyFactory keyFactory;
            byte[] publicKeyEncoded = u0_2.c(publicKeyStr);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKeyEncoded);
            keyFactory = KeyFactory.getInstance(y2.r0_2.m("EUlNB"));
            return keyFactory.generatePublic(x509EncodedKeySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    /**
     * Throws IllegalArgumentException with no message when condition is false.
     */
    public static void requireTrue(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The message goes through String.valueOf, so a null errorMessage yields the text null.
     */
    public static void requireTrueWithMessage(boolean condition, Object errorMessage) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Both bounds are inclusive. Example: value 11, min 0, max 10, name count throws count is out
     * of range of [0, 10] (too high); Locale.US keeps the digits in ASCII.
     */
    public static int requireInRange(int value, int min, int max, String name) {
        if (value < min) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", name, min, max));
        } else if (value > max) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", name, min, max));
        }
        return value;
    }

    /**
     * Zero passes; only negatives throw.
     */
    public static int requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /**
     * Returns obj so the check can wrap an expression; a null message becomes the text null.
     */
    public static <T> T requireNonNull(T obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return obj;
    }

    /**
     * Throws IllegalStateException rather than IllegalArgumentException when expression is false.
     */
    public static void requireState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Mode 0 allows whole numbers only; any other mode adds the decimal flag. In both cases the
     * keyboard action becomes Done, and setFilters replaces the field's filters with a
     * LengthFilter of maxLength and a NumericInputFilter given the same mode.
     */
    public static final void configureInputField(EditText editText, int maxLength, int mode) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        if (mode == 0) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            String upperCase = "".toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            String lowerCase = upperCase.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        }
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new NumericInputFilter(mode, 0)});
    }

    /**
     * Only id is null-checked; it is sent to AIService as the id extra.
     */
    public static final void startAiService(Context context, String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intent intent = new Intent(context, AIService.class);
        intent.putExtra("id", id);
        context.startService(intent);
    }

    public static void openLedgerCreateWithDefault(Context context, LedgerCreateRequest baseDto, boolean isTesk, int i) {
        // Bit 2 of i forces isTesk to true whatever the caller passed; without it the given value
        // is used. Example: i = 2 opens with flag true, i = 1 keeps the argument.
        if ((i & 2) != 0) {
            isTesk = true;
        }
        openLedgerCreate(context, baseDto, isTesk);
    }
}
