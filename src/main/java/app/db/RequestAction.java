/*
 * Bundles many small callbacks into one class whose instances differ only by an integer kind; g, b
 * and apply each switch on that kind to pick a branch. In apply, most kinds cast the argument to a
 * request object or String, reject null, and hand the IO dispatcher plus a new coroutine object to
 * Networks.fire, returning its result, while kinds 0 and 1 take a SqlProgram. b either fills a
 * notification builder or adds a flag to an Intent, and g only casts its argument. The static
 * constants hold one instance per kind, and opEight is the same object as NEWS_LIST.
 */
package app.db;

import android.content.Intent;

import androidx.lifecycle.y_2;

import kotlinx.coroutines.Dispatchers;

import app.api.Networks;
import app.dao.BankDao;
import androidx.core.app.NotificationCompat;
import app.repository.async.CheckOnlineCoroutine;
import app.repository.async.EnterRoomCoroutine;
import app.repository.async.FarmerIdCoroutine;
import app.repository.async.LocalCollectContinuation;
import app.repository.async.LocalPolicyFetch;
import app.repository.async.MonitorRepositoryInfo;
import app.repository.async.NewsListCoroutine;
import app.repository.async.SelectSurByUserCodeCoroutine;
import app.repository.async.StartVideoContinuation;
import app.sql.SqlProgram;
import app.viewmodel3.ProvinceCoroutine;

import com.dalverio.base.database.BankDatabase;
import com.dalverio.base.service.TRTCShareScreenService;
import com.dalverio.survey.logic.model.request.CheckOnlineRequest;
import com.dalverio.survey.logic.model.request.EnterByRoomIdRequest;
import com.dalverio.survey.logic.model.request.MonitorInfoRequest;
import com.dalverio.survey.logic.model.request.NewsListRequest;
import com.dalverio.survey.logic.model.request.SlectSurByUserCodeRequest;
import com.dalverio.survey.logic.model.request.StartVideoByRoomIdRequest;
import com.dalverio.survey.ui.components.agri.LoanApplyActivity;
import com.dalverio.survey.ui.components.login.LoginActivity;
import com.dalverio.survey.ui.components.task.survey.Survey4Fragment;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Result;
import androidx.arch.core.util.Function;
import kotlin.jvm.internal.Intrinsics;

public final class RequestAction implements Function, com.blankj.utilcode.util.q_2.b_2, y_2 {
    /**
     * No constant here carries kind 2, so the notification branch of b runs only for an instance
     * constructed with 2.
     */
    public static final RequestAction IGNORE_PROGRAM = new RequestAction(0);
    public static final RequestAction PROGRAM_VALUE = new RequestAction(1);
    /**
     * Under b, kind 3 falls to the default branch, which adds the clear-top flag to an Intent.
     */
    public static final RequestAction CLEAR_TOP = new RequestAction(3);
    public static final RequestAction LOAN_APPLY_OBSERVER = new RequestAction(4);
    public static final RequestAction LOGIN_OBSERVER = new RequestAction(5);
    public static final RequestAction SELECT_SUR_BY_USER_CODE = new RequestAction(6);
    public static final RequestAction MONITOR_INFO = new RequestAction(7);
    public static final RequestAction NEWS_LIST = new RequestAction(8);
    public static final RequestAction CHECK_ONLINE = new RequestAction(9);
    public static final RequestAction ENTER_BY_ROOM_ID = new RequestAction(10);
    public static final RequestAction START_VIDEO_BY_ROOM_ID = new RequestAction(11);
    public static final RequestAction PROVINCES = new RequestAction(12);
    public static final RequestAction SURVEY4_OBSERVER = new RequestAction(13);
    public static final RequestAction FARMER_ID = new RequestAction(14);
    public static final RequestAction LOCAL_COLLECT = new RequestAction(15);
    public static final RequestAction LOCAL_POLICY = new RequestAction(16);
    public static final RequestAction VERIFY_DETAIL_OBSERVER = new RequestAction(17);
    // The name the news list view model passes to switchMap.
    public static final RequestAction opEight = NEWS_LIST;

    /**
     * Kinds 4 and 13 cast the argument to Result, kind 5 to String, and every other kind to
     * Boolean, so a wrong argument type throws ClassCastException; each branch then only reads a
     * static field of a screen class.
     */
    @Override
    public final void g(Object obj) {
        switch (kind) {
            default: {
                Boolean bl = (Boolean) obj;
                int i = VerifyDetailActivity.defaultIndex;
                break;
            }
            case 4: {
                Result result = (Result) obj;
                int i = LoanApplyActivity.classInit;
                break;
            }
            case 5: {
                String string = (String) obj;
                int i = LoginActivity.classInit;
                break;
            }

            case 13: {
                Result result = (Result) obj;
                int i = Survey4Fragment.DEFAULT_INDEX;
                break;
            }
        }
    }

    /**
     * Kind 2 configures a NotificationCompat.Builder; every other kind treats the argument as an
     * Intent.
     */
    @Override
    public final void b(Object obj) {
        switch (kind) {
            case 2: {
                NotificationCompat.Builder foregroundNotification = (NotificationCompat.Builder) obj;
                int serviceCode = TRTCShareScreenService.classInit;
                int icon = com.blankj.utilcode.util.AppUtils.getAppIconId();
                // Small icon and title come from the app's icon and name as reported by AppUtils.
                foregroundNotification.setSmallIcon(icon);
                foregroundNotification.setContentTitle(com.blankj.utilcode.util.AppUtils.getAppName());
                // An ongoing notification cannot be swiped away, and with auto-cancel off a tap
                // does not dismiss it either.
                foregroundNotification.setOngoing(true);
                foregroundNotification.setContentText("屏幕共享中");
                foregroundNotification.setAutoCancel(false);
                break;
            }
            default: {
                Intent intent = (Intent) obj;
                // 0x04000000 is Intent.FLAG_ACTIVITY_CLEAR_TOP; addFlags ORs it in and keeps flags
                // already set.
                intent.addFlags(0x04000000);
                break;
            }
        }
    }

    /**
     * Kinds not listed below, including 16, reach the default branch and must receive a non-null
     * String.
     */
    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            // Kind 0 returns null after the cast, so it only checks that the argument is a
            // SqlProgram.
            case 0: {
                SqlProgram sqlProgram = (SqlProgram) obj;
                return null;
            }
            case 1: {
                SqlProgram sqlProgram = (SqlProgram) obj;
                return sqlProgram.get();
            }
            // Kinds 6 to 11 share one shape: cast to the matching request type, reject null
            // through Kotlin's parameter check, then pass the IO dispatcher and a new coroutine
            // object holding the request to Networks.fire, whose return value becomes the result
            // of apply.
            case 6: {
                SlectSurByUserCodeRequest request = (SlectSurByUserCodeRequest) obj;
                Intrinsics.checkNotNullParameter(request, "it");
                return Networks.fire(Dispatchers.getIO(), new SelectSurByUserCodeCoroutine(request, null));
            }
            case 7: {
                MonitorInfoRequest request = (MonitorInfoRequest) obj;
                Intrinsics.checkNotNullParameter(request, "it");
                return Networks.fire(Dispatchers.getIO(), new MonitorRepositoryInfo(request, null));
            }
            case 8: {
                NewsListRequest request = (NewsListRequest) obj;
                Intrinsics.checkNotNullParameter(request, "it");
                return Networks.fire(Dispatchers.getIO(), new NewsListCoroutine(request, null));
            }
            case 9: {
                CheckOnlineRequest request = (CheckOnlineRequest) obj;
                Intrinsics.checkNotNullParameter(request, "it");
                return Networks.fire(Dispatchers.getIO(), new CheckOnlineCoroutine(request, null));
            }
            case 10: {
                EnterByRoomIdRequest request = (EnterByRoomIdRequest) obj;
                Intrinsics.checkNotNullParameter(request, "it");
                return Networks.fire(Dispatchers.getIO(), new EnterRoomCoroutine(request, null));
            }
            case 11: {
                StartVideoByRoomIdRequest request = (StartVideoByRoomIdRequest) obj;
                Intrinsics.checkNotNullParameter(request, "it");
                return Networks.fire(Dispatchers.getIO(), new StartVideoContinuation(request, null));
            }
            // Kind 12 ignores its argument and builds its coroutine from the BankDao of
            // BankDatabase.getInstance(), so any input gives the same call.
            case 12: {
                BankDatabase companion = BankDatabase.Companion;
                BankDao bankDao = BankDatabase.getInstance().bankDao();
                return Networks.fire(Dispatchers.getIO(), new ProvinceCoroutine(bankDao, null));
            }
            // Kinds 14, 15 and the default take a String value in place of a request object,
            // checked for null the same way.
            case 14: {
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "it");
                return Networks.fire(Dispatchers.getIO(), new FarmerIdCoroutine(value, null));
            }
            case 15: {
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "it");
                return Networks.fire(Dispatchers.getIO(), new LocalCollectContinuation(value, null));
            }
            default: {
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(value, "it");
                return Networks.fire(Dispatchers.getIO(), new LocalPolicyFetch(value, null));
            }
        }
    }

    /**
     * Set once in the constructor; it decides which branch runs in g, b and apply, and one kind
     * can select unrelated branches in each method.
     */
    public final int kind;

    public RequestAction(int value) {
        kind = value;
    }

}
