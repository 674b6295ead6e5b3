package com.blankj.utilcode.util;

/**
 * The index of @BusUtils.Bus subscribers that utilcode's bus-gradle-plugin writes into BusUtils.init()
 * at build time. The Maven build has no such plugin (and the annotation is not kept at run time), so
 * tests enter the subscribers they reach through BusUtils' own test hook.
 */
public final class BusIndex {
    private static boolean monitorRegistered;

    private BusIndex() {
    }

    /** MonitorListActivity.onCameraClick, the subscriber of SecondNodeClickAction's "click_second_itrm". */
    public static synchronized void monitor() {
        if (!monitorRegistered) {
            BusUtils.registerBus4Test("click_second_itrm", "com.dalverio.survey.ui.components.monitor.MonitorListActivity",
                    "onCameraClick", "com.chad.library.adapter.base.entity.node.BaseNode", "item", false, "MAIN", 0);
            monitorRegistered = true;
        }
    }
}
