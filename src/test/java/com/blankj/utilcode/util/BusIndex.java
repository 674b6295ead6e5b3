package com.blankj.utilcode.util;

/**
 * The index of @BusUtils.Bus subscribers that utilcode's bus-gradle-plugin writes into BusUtils.init()
 * at build time. The Maven build has no such plugin (and the annotation is not kept at run time), so
 * the test host enters the subscribers through BusUtils' own test hook. Subscribers not entered here
 * get no posts.
 */
public final class BusIndex {
    private static boolean registered;

    private BusIndex() {
    }

    /** Once a process. MonitorListActivity.onCameraClick: SecondNodeClickAction's "click_second_itrm". */
    public static synchronized void init() {
        if (!registered) {
            BusUtils.registerBus4Test("click_second_itrm", "com.dalverio.survey.ui.components.monitor.MonitorListActivity",
                    "onCameraClick", "com.chad.library.adapter.base.entity.node.BaseNode", "item", false, "MAIN", 0);
            registered = true;
        }
    }
}
