/*
 * Static helpers grouped in one class: a shared toast, a permission check that also asks app-ops,
 * camera rotation arithmetic, LatLng geometry, a navigation-strategy lookup, a view search,
 * network-error tests and opening the ledger creation page. The only state is the toast and its
 * view, which showToast creates once and then reuses on every call. getNaviStrategyFlag passes
 * four p5_2.d results for the NAVI_STRATEGY_TAB keys to SurveyUtils.getNavigationStrategy.
 * showToastSafe hands the application context to showToast.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.core.app.AppOpsManagerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;

import com.amap.api.col._3n.p5_2;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.NetworkUtils;
import com.dalverio.survey.ui.components.ledger.LedgerCreateActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.net.ApiException;

import kotlin.jvm.internal.Intrinsics;

import app.runtime.x0_2;
import text.StringConcat;

public class CommonUtils {
    /**
     * Created on the first showToast call and reused by all later calls, so it keeps the context
     * of that first call.
     */
    public static Toast toast;
    /**
     * Layout taken once from a makeText toast and set on the shared toast before each setText.
     */
    public static View toastView;

    /**
     * 显示Toast
     * @param context ApplicationContext不能为空
     * @param message 字符串
     */
    public static void showToast(Context context, CharSequence message) {
        // Any failure while building or showing the toast is printed and swallowed, so callers
        // never get an exception from here.
        try {
            if (toast == null) {
                toast = new Toast(context);
            }
            if (toastView == null) {
                toastView = Toast.makeText(context, "", Toast.LENGTH_SHORT).getView();
            }
            toast.setView(toastView);
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断权限
     * @param context Context
     * @param permission 权限
     * @return 0 已允许，-1 被拒绝，-2 应用操作被拒绝
     */
    public static int checkPermissionGranted(Context context, String permission) {
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        String packageName = context.getPackageName();
        // A manifest-level denial returns -1 at once, before app-ops are consulted.
        if (context.checkPermission(permission, myPid, myUid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }
        // Below API 23 no op is looked up, so a permission that passed checkPermission counts as
        // granted; the same holds on newer levels for a permission with no op.
        String op = Build.VERSION.SDK_INT >= 23 ? AppOpsManager.permissionToOp(permission) : null;
        if (op == null) {
            return PackageManager.PERMISSION_GRANTED;
        }
        String callingPackage;
        // Without a package name the first package of this uid is used; a uid with no packages is
        // reported as denied.
        if (packageName == null) {
            String[] allPackages = context.getPackageManager().getPackagesForUid(myUid);
            if (allPackages == null || allPackages.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            callingPackage = allPackages[0];
        } else {
            callingPackage = packageName;
        }
        int mode;
        if (Process.myUid() == myUid && Objects.equals(context.getPackageName(), callingPackage)) {
            // On API 29 and above a_2.a is called with the calling uid and package, and only when
            // that returns MODE_ALLOWED is it called again with this process's uid; the later mode
            // decides between 0 and -2.
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = v0.f_2.a_2.c(context);
                mode = v0.f_2.a_2.a(appOpsManager, op, Binder.getCallingUid(), callingPackage);
                if (mode == AppOpsManager.MODE_ALLOWED) {
                    mode = v0.f_2.a_2.a(appOpsManager, op, myUid, v0.f_2.a_2.b(context));
                }
            } else {
                mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, callingPackage);
            }
        } else {
            mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, callingPackage);
        }
        // -2 表示应用操作被拒绝
        return mode == AppOpsManager.MODE_ALLOWED ? PackageManager.PERMISSION_GRANTED : -2;
    }

    /**
     * 获取当前对象的协程作用域
     * @param owner 生命周期
     * @return 协程作用域
     */
    public static final LifecycleCoroutineScope getOrCreateLifecycleScope(Lifecycle owner) {
        // The scope is cached in the lifecycle, so every caller gets the same instance; it
        // registers itself on the main dispatcher when first made.
        return LifecycleKt.getCoroutineScope(owner);
    }

    /**
     * 计算相对旋转角度
     * @param destRotationDegrees 目标旋转角度
     * @param sourceRotationDegrees 源旋转角度
     * @param isOppositeFacing 是否为相反朝向
     * @return 相对旋转角度
     */
    public static int computeRelativeRotation(int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
        // Degrees are expected in 0..359, and the +360 keeps the difference non-negative. Example:
        // dest 270, source 90, opposite facing gives (90 - 270 + 360) % 360 = 180; same facing
        // gives (90 + 270) % 360 = 0.
        int result = (isOppositeFacing ? (sourceRotationDegrees - destRotationDegrees + 360) : (sourceRotationDegrees + destRotationDegrees)) % 360;

        // The debug line is formatted only when x0_2.d is true for this tag, so String.format
        // costs nothing otherwise.
        if (x0_2.d("CameraOrientationUtil")) {
            String format = String.format("getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s", destRotationDegrees, sourceRotationDegrees, isOppositeFacing, result);
            x0_2.a("CameraOrientationUtil", format, null);
        }

        return result;
    }

    /**
     * 根据三个坐标点的经纬度差计算乘积之差
     * @param a 顶点
     * @param b 顶点
     * @param c 顶点（检测点）
     * @return 计算结果
     */
    public static double crossProduct(LatLng a, LatLng b, LatLng c) {
        // This is the cross product of (a - c) and (a - b); its sign tells which side of the
        // line through a and b the point c lies on.
        return (a.longitude - c.longitude) * (a.latitude - b.latitude) - (a.longitude - b.longitude) * (a.latitude - c.latitude);
    }

    /**
     * 获取导航策略标志
     */
    public static int getNaviStrategyFlag(Context context) {
        // 判断各策略选项状态
        boolean tab1Enabled = p5_2.d(context, "NAVI_STRATEGY_TAB1");
        boolean tab2Enabled = p5_2.d(context, "NAVI_STRATEGY_TAB2");
        boolean tab3Enabled = p5_2.d(context, "NAVI_STRATEGY_TAB3");
        boolean tab4Enabled = p5_2.d(context, "NAVI_STRATEGY_TAB4");

        // tab3 fills the second digit and tab2 the third, so the digit string reads tab1, tab3,
        // tab2, tab4; with only TAB3 on it is 0100, which maps to 13.
        return SurveyUtils.getNavigationStrategy(tab1Enabled, tab3Enabled, tab2Enabled, tab4Enabled);
    }

    /**
     * 显示Toast，包含检测空指针逻辑
     * @param context 上下文
     * @param message 消息
     */
    public static void showToastSafe(Context context, CharSequence message) {
        // A null context is ignored; otherwise the application context is passed, because the
        // shared toast keeps the context it was first built with.
        if (context != null) {
            CommonUtils.showToast(context.getApplicationContext(), message);
        }
    }

    /**
     * 判断点是否在两点确定的矩形内
     * @param leftTop 矩形的一角
     * @param rightBottom 矩形的对角
     * @param point 检测点
     * @return 是否在矩形内
     */
    public static boolean isInsideBounds(LatLng leftTop, LatLng rightBottom, LatLng point) {
        // 确定矩形的边界
        double left = leftTop.longitude;
        double right = rightBottom.longitude;
        // Corners may come in either order: longitudes, then latitudes, are swapped so left <=
        // right and top <= bottom, top being the smaller latitude, and edges count as inside.
        // Example: corners (lon 120, lat 31) and (lon 119, lat 30) give left 119, right 120, top
        // 30, bottom 31, so a point at lon 119.5, lat 30 is inside.
        if (left - right > 0) {
            double temp = left;
            left = right;
            right = temp;
        }

        double top = leftTop.latitude;
        double bottom = rightBottom.latitude;
        if (top - bottom > 0) {
            double temp = top;
            top = bottom;
            bottom = temp;
        }

        // 检查点是否在矩形边界内
        return (left <= point.longitude && point.longitude <= right && top <= point.latitude && point.latitude <= bottom);
    }

    /**
     * 限制数值在一定的范围
     * @param value 值
     * @param low 范围内最小值
     * @param high 范围内最大值
     * @return 限制在范围内的值
     */
    public static int clamp(int value, int low, int high) {
        // low is tested first, so when low exceeds high a value below low gets low and any other
        // value gets high. Example: clamp(15, 0, 10) gives 10.
        if (value < low) {
            return low;
        }
        if (value > high) {
            return high;
        }
        return value;
    }

    /** The case id as the pages show it: trimmed, and "" when there is none. */
    public static String formatCaseId(String caseId) {
        return caseId == null ? "" : caseId.trim();
    }

    /**
     * 在各子控件中查找控件
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findViewByIdRecursive(View v, @IdRes int id){
        // Only a ViewGroup is searched; any other view, or no match, gives null. v's own id is
        // never compared: each child runs findViewById over itself and its descendants, and the
        // first child in index order with a match wins.
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) ((View) v);
            for (int i = 0; i < vg.getChildCount(); i++) {
                View result = vg.getChildAt(i).findViewById(id);
                if (result != null)
                    return (T) result;
            }
        }

        return null;
    }

    /**
     * 判断是否为网络错误
     * @param throwable 异常
     * @return 是否为网络错误
     */
    public static final boolean isNetworkError(Exception throwable) {
        // ApiException counts as a network error alongside unknown host, socket timeout and
        // connection failures; any other exception, or null, gives false.
        return throwable instanceof ApiException || throwable instanceof UnknownHostException || throwable instanceof SocketTimeoutException || throwable instanceof ConnectException;
    }

    /**
     * Whether the phone is on Wi-Fi, on mobile data or otherwise connected.
     */
    public static final boolean isNetworkAvailable() {
        return NetworkUtils.isWifiConnected() || NetworkUtils.isMobileData() || NetworkUtils.isConnected();
    }

    /**
     * 打开台账新增页面
     * @param context Context
     */
    public static final void startLedgerCreate(Context context, String insureType, String accountId, String insureName, String idCardNo, String lossLabel) {
        // Every argument is null-checked before the intent is built, so a null throws without
        // opening anything; the five strings go out as extras under their parameter names.
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(insureType, "insureType");
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(insureName, "insureName");
        Intrinsics.checkNotNullParameter(idCardNo, "idCardNo");
        Intrinsics.checkNotNullParameter(lossLabel, "lossLabel");
        Intent intent = new Intent(context, LedgerCreateActivity.class);
        intent.putExtra("insureType", insureType);
        intent.putExtra("accountId", accountId);
        intent.putExtra("insureName", insureName);
        intent.putExtra("idCardNo", idCardNo);
        intent.putExtra("lossLabel", lossLabel);
        context.startActivity(intent);
    }

    /**
     * 将Surface方向常量转换为对应旋转角度
     * @param rotation Surface 方向常量
     * @return 旋转角度
     */
    public static int surfaceRotationToDegrees(int rotation) {
        // Any value other than the four Surface constants throws IllegalArgumentException carrying
        // that value, e.g. 4.
        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                throw new IllegalArgumentException(StringConcat.concat("Unsupported surface rotation: ", rotation));
        }
    }
}
