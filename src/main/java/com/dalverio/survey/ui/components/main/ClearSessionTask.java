/*
 * Ends the current user's session in place when invoked. It clears the stored user and posts a
 * "20012" message on the "websocket_onmessage" bus channel. It then cancels the socket timer,
 * queues the socket shutdown, removes the push alias, stops the screen-share service and finishes
 * every activity. Unlike LogoutTask, it keeps the saved session and opens no login screen.
 */
package com.dalverio.survey.ui.components.main;

import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.dalverio.base.service.TRTCShareScreenService;
import com.dalverio.base.websocket.WebSocketResponse;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ActivityUtils;

import util.MainHandler;
import com.blankj.utilcode.util.ServiceUtils;

import app.socket.SocketConfig;
import app.socket.SocketManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import app.calnovex.dao.UserPrefs;

import app.ui.callback.ShutdownRunnable;

import kotlin.Unit;

public final class ClearSessionTask extends Lambda implements Function0 {
    /**
     * Used only as the context for deleting the push alias, so invoke should run while the
     * fragment is still attached.
     */
    public final MeFragment fragment;

    @Override
    public Object invoke() {
        // Only the user is cleared here; the session record written by UserPrefs.saveSession stays
        // in place.
        UserPrefs.saveUser(null);
        // Unlike LogoutTask, subscribers get the "20012" message before the socket is shut down.
        // Every field but the code keeps its default (a fresh id, channel "2", type 1).
        WebSocketResponse message = new WebSocketResponse();
        message.setCode("20012");
        BusUtils.post("websocket_onmessage", message);

        SocketManager socketManager = SocketManager.INSTANCE;
        SocketConfig.Companion socketConfig = SocketConfig.Companion;
        Handler handler = MainHandler.handler;
        SocketConfig.Companion companion = SocketConfig.Companion;
        // The pending timer callback is removed from the main handler first, so it cannot fire
        // again while the shutdown is queued on SocketManager.executor rather than run on this
        // thread.
        handler.removeCallbacks(SocketConfig.timerRunnable);
        SocketManager.executor.submit(ShutdownRunnable.INSTANCE);
        JPushInterface.deleteAlias(fragment.getActivity(), 666);
        ServiceUtils.stopService(TRTCShareScreenService.class);
        // Runs last, after the fragment's activity has been used for the alias call, since
        // finishing all activities takes that activity down too.
        ActivityUtils.finishAllActivities();
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 matches Function0, so invoke takes no arguments and returns Unit.
     */
    public ClearSessionTask(MeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
