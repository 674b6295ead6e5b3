/*
 * Stand-in for JPush's JPushMessageReceiver (cn.jiguang.sdk:jpush, not served by Maven Central): the
 * receiver the app extends for push events. JPushInterface calls these methods directly; the
 * defaults do nothing.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /** Push events reach the app through the methods below, not as broadcasts. */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * In this stub only onNotifyMessageOpened and onAliasOperatorResult are ever called. The
     * custom messages, arrivals, dismissals, connection changes and tag results that the SDK
     * reports through these methods never arrive.
     */
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
