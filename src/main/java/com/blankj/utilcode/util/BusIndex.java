/*
 * Fills BusUtils' subscriber table by hand at startup. Each add passes a tag, the subscriber's
 * class and method names, its parameter type and name, and a thread mode on to registerBus4Test.
 * The registered flag is checked under the class lock, so repeat calls return without adding
 * entries twice.
 */
package com.blankj.utilcode.util;

/**
 * The index of @BusUtils.Bus subscribers that utilcode's bus-gradle-plugin writes into BusUtils.init() at build
 * time. The Maven build has no such plugin (and the annotation is not kept at run time), so the application enters
 * the subscribers through BusUtils' own registration hook. A subscriber not entered here gets no posts.
 */
public final class BusIndex {
    private static boolean registered;

    private BusIndex() {
    }

    /** Once a process, from SurveyApplication.onCreate. */
    public static synchronized void init() {
        if (registered) {
            return;
        }
        // Set before any add, so later calls return even if an add throws partway.
        registered = true;
        add("refresh_insurance_list", "com.dalverio.insurance.ui.fragment.InsuranceHomeFragment", "refresh", "int", "page", "MAIN");
        // The three sign fragments share one tag and a loadImage method with no arguments, written
        // here as empty type and name strings.
        for (String sign : new String[]{"SurveyInfoSignFragment", "ManagerSignFragment", "AppInfoSignFragment"}) {
            add("refresh_insurance_sign_image", "com.dalverio.insurance.ui.other." + sign, "loadImage", "", "", "MAIN");
        }
        // The same tag goes to two classes, each entry carrying its own method's parameter name.
        add("BusUtils_Tag_Refresh_Location", "com.dalverio.survey.ui.components.other.camera.CameraActivity",
                "onLocationChanged", "com.amap.api.location.AMapLocation", "aMapLocation", "MAIN");
        add("BusUtils_Tag_Refresh_Location", "com.dalverio.base.activity.AVICUSBCameraActivity",
                "onLocationChanged", "com.amap.api.location.AMapLocation", "location", "MAIN");
        // Uses POSTING rather than MAIN, as refresh_Ranking_Time_Type does too.
        add("BusUtils_Tag_Refresh_Interval", "com.dalverio.base.service.LocationService", "interval", "long", "interval", "POSTING");
        add("click_second_itrm", "com.dalverio.survey.ui.components.monitor.MonitorListActivity",
                "onCameraClick", "com.chad.library.adapter.base.entity.node.BaseNode", "item", "MAIN");
        add("rxbus_login", "com.dalverio.survey.ui.components.login.LoginActivity", "onWeChatAuthorized", "java.lang.String", "openId", "MAIN");
        add("refresh_Ranking_Time_Type", "com.dalverio.survey.ui.components.main.RankingFragment", "refreshRankingTimeType", "", "", "POSTING");
        add("bus_tag_start_land", "com.dalverio.survey.ui.components.verify.VerifyTRTCVideoActivity", "onStarLand", "", "", "MAIN");
        add("bus_tag_hog_house", "com.dalverio.patrol.ui.PatrolTRTCVideoActivity", "onHogHouse", "com.dalverio.patrol.model.CheckFarmPigpen", "house", "MAIN");
        // Four subscribers share websocket_onmessage: three activities and SocketManager, the last
        // under a different method name, onIncomingCall.
        add("websocket_onmessage", "com.dalverio.base.video.BaseIncomingVideoActivity",
                "receiveMessage", "com.dalverio.base.websocket.WebSocketResponse", "webSocketResponse", "MAIN");
        add("websocket_onmessage", "com.dalverio.base.video.BaseTRTCVideoActivity",
                "receiveMessage", "com.dalverio.base.websocket.WebSocketResponse", "socketMessage", "MAIN");
        add("websocket_onmessage", "com.dalverio.survey.ui.components.other.ScreenLiveActivity",
                "receiveMessage", "com.dalverio.base.websocket.WebSocketResponse", "socketMessage", "MAIN");
        add("websocket_onmessage", "app.socket.SocketManager",
                "onIncomingCall", "com.dalverio.base.websocket.WebSocketResponse", "message", "MAIN");
    }

    private static void add(String tag, String className, String funName, String paramType, String paramName, String threadMode) {
        // The last two fixed arguments are the same for every entry, so no subscriber differs from
        // another in them.
        BusUtils.registerBus4Test(tag, className, funName, paramType, paramName, false, threadMode, 0);
    }
}
