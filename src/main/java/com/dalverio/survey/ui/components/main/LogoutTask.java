/*
 * Fully logs out when invoked. It clears the stored user and session and starts LoginActivity
 * through both the fragment and ActivityUtils. It then deletes the push alias, cancels the socket
 * timer and queues the socket shutdown. Only after that does it post the "20012" message on the
 * "websocket_onmessage" bus. Subscribers therefore receive the message after the shutdown is
 * queued, the reverse of ClearSessionTask's order.
 */
package com.dalverio.survey.ui.components.main;

import android.content.Intent;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.dalverio.base.websocket.WebSocketResponse;
import com.dalverio.survey.ui.components.login.LoginActivity;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ActivityUtils;

import util.MainHandler;

import app.socket.SocketConfig;
import app.socket.SocketManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.calnovex.dao.UserPrefs;

import app.ui.callback.ShutdownRunnable;

import kotlin.Unit;

public final class LogoutTask extends Lambda implements Function0 {
    public final MeFragment fragment;

    @Override
    public Object invoke() {
        UserPrefs.saveUser(null);
        // Clearing the session as well as the user is what separates this from ClearSessionTask,
        // which leaves the session stored.
        UserPrefs.saveSession(null);

        Intent loginIntent = new Intent(fragment.getActivity(), LoginActivity.class);
        fragment.startActivity(loginIntent);
        JPushInterface.deleteAlias(fragment.getActivity(), 666);
        ActivityUtils.startActivity(LoginActivity.class);

        SocketManager socketManager = SocketManager.INSTANCE;
        SocketConfig.Companion socketConfig = SocketConfig.Companion;
        Handler handler = MainHandler.handler;
        SocketConfig.Companion companion = SocketConfig.Companion;
        // Removing the timer callback before queuing ShutdownRunnable stops the main handler from
        // posting further timer work once the shutdown is underway.
        handler.removeCallbacks(SocketConfig.timerRunnable);
        SocketManager.executor.submit(ShutdownRunnable.INSTANCE);

        // Every field but the code keeps its default (a fresh id, channel "2", type 1).

        WebSocketResponse message = new WebSocketResponse();

        message.setCode("20012");
        BusUtils.post("websocket_onmessage", message);
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 matches Function0; the fragment supplies both the context for the login intent and
     * the context for deleting the alias.
     */
    public LogoutTask(MeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
