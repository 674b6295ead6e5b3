/*
 * Reacts to Result values emitted during launch, with requestType choosing one of four handlers
 * bound to the same LaunchActivity. Each handler takes the value from jc.g_2.value and treats a
 * Result.Failure as absent. Case 0 handles app update info. Cases 1 and 2 handle two login
 * results, routing to MainActivity on success or LoginActivity otherwise. Any other type compares
 * the server clock with the phone clock before LaunchActivity.routeByLoginState picks the next
 * screen.
 */
package app.launch;

import android.content.Intent;

import androidx.lifecycle.Observer;

import cn.jpush.android.api.JPushInterface;

import app.download.ClearApkTask;
import app.calnovex.dao.UserPrefs;
import app.helper.AppHelper;

import com.dalverio.base.model.BaseRes;
import com.dalverio.base.utils.AppLogger;
import com.dalverio.base.utils.CoroutineScopeHolder;
import com.dalverio.base.utils.DialogUtils;
import com.dalverio.base.utils.StringUtils;
import com.dalverio.survey.logic.model.bean.AppInfo;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.launch.TimeErrorConfirmAction;
import com.dalverio.survey.ui.components.login.LoginActivity;
import com.dalverio.survey.ui.components.main.MainActivity;

import kotlin.Result;

public final class LaunchResultObserver implements Observer {
    /**
     * Fixed per observer; every value other than 0, 1 and 2 goes to the clock check.
     */
    public final int requestType;
    public final LaunchActivity activity;

    public LaunchResultObserver(LaunchActivity activity, int requestType) {
        this.requestType = requestType;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object t) {
        switch (requestType) {
            case 0: {
                LaunchActivity act = this.activity;
                Result it = (Result) t;
                Object value = jc.g_2.value(it);
                AppInfo it2 = (AppInfo) (value instanceof Result.Failure ? null : value);
                // A failed result or canUpdate() returning false skips the update dialog.
                if (it2 != null && it2.canUpdate()) {
                    // A blank explanation is replaced by a default message built from the edition.
                    String str2 = StringUtils.orDefaultEmpty(it2.getAppExplain(), null, 1).length() == 0
                            ? "有新版本" + it2.getAppEdition() + "，请更新..."
                            : it2.getAppExplain();
                    // The parsed app code is appended to the download URL as the versionCode
                    // parameter and is also passed separately.
                    AppHelper.showDownloadDialog(act, "V" + it2.getAppEdition(), str2,
                            it2.getAppDownUrl() + "?versionCode=" + StringUtils.parseIntOrZero(it2.getAppCode(), 0, 1),
                            StringUtils.parseIntOrZero(it2.getAppCode(), 0, 1));
                } else {
                    // Old APK files and their rows are cleared on the IO dispatcher;
                    // checkPermissions runs without waiting for that to finish.
                    kotlinx.coroutines.BuildersKt.launch(CoroutineScopeHolder.getScope(), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearApkTask(null));
                    act.checkPermissions();
                }
                return;
            }
            case 1: {
                LaunchActivity act2 = this.activity;
                Result res = (Result) t;
                Object value = jc.g_2.value(res);
                User user = (User) (value instanceof Result.Failure ? null : value);
                Intent intent;
                if (user != null) {
                    StringUtils.logInfoDefault$default("账户登录成功", null, 1);
                    UserPrefs.saveUser(user);
                    JPushInterface.setAlias(act2, 666, user.getUserCode());
                    // Only users whose getComeFromLocal() is false are inserted through the view
                    // model; case 2 never inserts.
                    if (!user.getComeFromLocal()) {
                        act2.getViewModel().insertUser(user);
                    }
                    intent = new Intent(act2, MainActivity.class);
                } else {
                    intent = new Intent(act2, LoginActivity.class);
                }
                act2.intoOtherActivity(intent);
                return;
            }
            case 2: {
                LaunchActivity act3 = this.activity;
                Result res2 = (Result) t;
                Object value = jc.g_2.value(res2);
                User user2 = (User) (value instanceof Result.Failure ? null : value);
                Intent intent;
                if (user2 != null) {
                    StringUtils.logInfoDefault$default("微信登录成功", null, 1);
                    UserPrefs.saveUser(user2);
                    JPushInterface.setAlias(act3, 666, user2.getUserCode());
                    intent = new Intent(act3, MainActivity.class);
                } else {
                    intent = new Intent(act3, LoginActivity.class);
                }
                act3.intoOtherActivity(intent);
                return;
            }
            default: {
                LaunchActivity act4 = this.activity;
                Result res3 = (Result) t;
                Object value = jc.g_2.value(res3);
                // A failed time request skips the check and routes straight on.
                if (!(value instanceof Result.Failure)) {
                    BaseRes entity = (BaseRes) value;
                    long serverTime = 0L;
                    if (entity != null) {
                        String data = (String) entity.getData();
                        if (data != null) {
                            // A null entity or null data leaves serverTime at 0, so the gap to the
                            // current phone clock is far above the limit and the error dialog
                            // shows; non-numeric data makes Long.parseLong throw
                            // NumberFormatException.
                            serverTime = Long.parseLong(data);
                        }
                    }
                    long phoneTime = System.currentTimeMillis();
                    String logMsg = "服务器时间：" + serverTime + "    手机时间：" + phoneTime;
                    StringUtils.logInfoDefault$default(logMsg, null, 1);
                    AppLogger.instance.logMessage(logMsg, 10);
                    // Refuse entry when the phone clock is more than three minutes off the server time
                    if (Math.abs(serverTime - phoneTime) > 180000L) {
                        DialogUtils.showConfirmDialog(act4, null, "手机时间错误，不允许进入！建议设置手机时间为自动获取。", null, null, true, false, false, false, null, null, TimeErrorConfirmAction.INSTANCE, 1005);
                        return;
                    }
                }
                // Reached both after a failed time request and when the clocks agree.
                LaunchActivity.routeByLoginState(act4);
                return;
            }
        }
    }
}
