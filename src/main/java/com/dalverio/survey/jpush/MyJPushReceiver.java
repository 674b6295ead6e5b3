/*
 * Receives callbacks from the JPush SDK and decides which screen opens when the user taps a
 * notification. Every callback first calls the base implementation and then logs at error level
 * through LogUtils. The log tag is built from logTag and the callback name. Only
 * onNotifyMessageOpened does more than log. It looks for the app's package among running tasks,
 * then among running services. It combines that result with the stored user code to choose
 * LaunchActivity, LoginActivity or TaskListActivity.
 */
package com.dalverio.survey.jpush;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dalverio.survey.ui.components.launch.LaunchActivity;
import com.dalverio.survey.ui.components.login.LoginActivity;
import com.dalverio.survey.ui.components.main.MainActivity;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.u_2;

import app.util.DateUtils;

import java.util.List;

import app.calnovex.dao.UserPrefs;

/**
 * 自定义接收器
 */
public final class MyJPushReceiver extends JPushMessageReceiver {
    /**
     * Prefix passed with each callback name to DateUtils.formatTag, so every log line from this
     * receiver carries the same tag.
     */
    public final String logTag = "MyJPushReceiver";

    /**
     * 通知点击事件
     */
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);

        // Logs before the null check, so a tap that arrives without a context still shows up in
        // the log before the method gives up.
        LogUtils.e(DateUtils.formatTag(logTag, "onNotifyMessageOpened"), notificationMessage);
        if (context == null)
            return;

        // Becomes true once the app's package is found among running tasks or services. It stays
        // false when the package name fails the u_2.h check or the ActivityManager is null, and a
        // false value sends the user to LaunchActivity.
        boolean isShowLogin = false;
        String appPackageName = AppUtils.getAppPackageName();
        if (!u_2.h(appPackageName)) { // 包名有效时才检查运行状态
            ActivityManager activityManager = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                // Integer.MAX_VALUE asks for as many tasks as the system will return, so the
                // search is not cut short by a small limit.
                List<ActivityManager.RunningTaskInfo> task = activityManager.getRunningTasks(Integer.MAX_VALUE);
                if (task != null && task.size() > 0) { // 在运行中的任务里查找当前应用
                    for (ActivityManager.RunningTaskInfo taskInfo : task) {
                        // Matches on the package of each task's base activity; tasks with no base
                        // activity are skipped.
                        if (taskInfo.baseActivity != null && appPackageName.equals(taskInfo.baseActivity.getPackageName())) {
                            isShowLogin = true;
                            break;
                        }
                    }
                }
                // The service list is fetched only when no task matched, so a hit among tasks
                // spares this second query.
                if (!isShowLogin) { // 在运行中的服务里查找当前应用
                    List<ActivityManager.RunningServiceInfo> service = activityManager.getRunningServices(Integer.MAX_VALUE);
                    if (service != null && service.size() > 0) {
                        for (ActivityManager.RunningServiceInfo serviceInfo : service) {
                            if (appPackageName.equals(serviceInfo.service.getPackageName())) {
                                isShowLogin = true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        Intent resultIntent;
        if (isShowLogin) {
            // An empty stored user code counts as logged out; a code of any length above zero
            // counts as logged in.
            if (UserPrefs.getCurrentUserCode().length() == 0) { // 用户未登录
                resultIntent = new Intent(context, LoginActivity.class); // 跳转到登录页面
            } else { // 用户已登录
                // For a logged-in user, TaskListActivity is started once for each MainActivity
                // instance in the list from u_2.d(). If the list holds no MainActivity, no screen
                // is started at all; if it holds two, the start happens twice.
                List<Activity> activityList = u_2.d();
                if (!activityList.isEmpty()) {
                    for (Activity activity : activityList) {
                        if (activity instanceof MainActivity) {
                            resultIntent = new Intent(context, TaskListActivity.class); // 任务列表
                            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(resultIntent);
                        }
                    }
                }
                // Returns so the shared start at the end of the method is skipped, because this
                // branch has already started whatever it needs and leaves resultIntent unassigned.
                return;
            }
        } else {
            resultIntent = new Intent(context, LaunchActivity.class); // 跳转到启动页面
        }

        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context that
        // is not an Activity, as a receiver's context is.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(resultIntent);
    }

    /**
     * 别名操作的回调结果
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        // Each part is null-guarded separately, so a null message logs "null     null" instead of
        // throwing.
        LogUtils.e(DateUtils.formatTag(logTag, "onAliasOperatorResult"), (jPushMessage == null ? null : jPushMessage.getAlias()) + "     " + (jPushMessage == null ? null : jPushMessage.getErrorCode()));
    }

    /**
     * 检查标签操作的回调结果
     */
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        // Logs only the alias from the message, or null when the message itself is null; the
        // mobile-number and tag callbacks below log the same way.
        LogUtils.e(DateUtils.formatTag(logTag, "onCheckTagOperatorResult"), jPushMessage == null ? null : jPushMessage.getAlias());
    }

    /**
     * 长连接状态的改变
     */
    @Override
    public void onConnected(Context context, boolean isConnected) {
        super.onConnected(context, isConnected);
        // The new connection state is only logged; nothing here reacts to it.
        LogUtils.e(DateUtils.formatTag(logTag, "onConnected"), isConnected);
    }

    /**
     * 自定义消息推送
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtils.e(DateUtils.formatTag(logTag, "onMessage"), customMessage);
    }

    /**
     * 手机号码操作的回调结果
     */
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        LogUtils.e(DateUtils.formatTag(logTag, "onMobileNumberOperatorResult"), jPushMessage == null ? null : jPushMessage.getAlias());
    }

    /**
     * 通知消息推送
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        // Arrival is only logged; opening a screen happens in onNotifyMessageOpened when the
        // notification is tapped.
        LogUtils.e(DateUtils.formatTag(logTag, "onNotifyMessageArrived"), notificationMessage);
    }

    /**
     * 通知消息忽略回调
     */
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageDismiss(context, notificationMessage);
        LogUtils.e(DateUtils.formatTag(logTag, "onNotifyMessageDismiss"), notificationMessage);
    }

    /**
     * 标签操作的回调结果
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        LogUtils.e(DateUtils.formatTag(logTag, "onTagOperatorResult"), jPushMessage == null ? null : jPushMessage.getAlias());
    }
}
