/*
 * Lists the seven task-area entries shown as ServiceItem tiles, each giving a title, an icon and
 * an open action. Tasking and Offline show badge counts read from preferences under keys built
 * from the current user code. Every other entry falls back to the enum-level getBadgeCount, which
 * returns 0. ReportCase alone overrides isLocked, locking itself outside release builds. The other
 * six use the enum-level isLocked, which returns true.
 */
package com.dalverio.survey.ui.components.main;

import android.content.Context;
import android.content.Intent;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.ledger.LedgerEnterHomeActivity;
import com.dalverio.survey.ui.components.ledger.LedgerHomeActivity;
import com.dalverio.survey.ui.components.report.ReportMainActivity;
import com.dalverio.survey.ui.components.task.TaskImageGroupManagerActivity;
import com.dalverio.survey.ui.components.task.offline.OfflineActivity;
import com.dalverio.survey.ui.components.task.taskList.TaskListActivity;
import com.dalverio.survey.ui.components.tasked.TaskedListActivity;

import app.viewmodel.ServiceItem;

import util.SpUtils;

import app.util.ActivityLauncher;

public enum TaskFunction implements ServiceItem {
    Tasking() {
        @Override
        public int getBadgeCount() {
            SpUtils spUtils = SpUtils.getInstance();
            // The user code comes from the "userSP" store, but the count below is read from the
            // store returned by SpUtils.getInstance().
            String userCode = SpUtils.getSp("userSP").getString("user_code");
            // The key is the user code plus "_TaskNumber". For user code "A01" the key is
            // "A01_TaskNumber". A missing user code gives "_TaskNumber", and a key with no stored
            // value yields 0.
            return spUtils.getInt(
                    (userCode == null ? "" : userCode) + "_TaskNumber",
                    0
            );
        }

        @Override
        public String getTitle() {
            return "待处理";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_daichuli;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, TaskListActivity.class);
        }
    },
    Tasked() {
        @Override
        public String getTitle() {
            return "已完成";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_yiwancheng;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, TaskedListActivity.class);
        }
    },
    Offline() {
        @Override
        public int getBadgeCount() {
            SpUtils spUtils = SpUtils.getInstance();
            // The user code is read again on every call, so the badge follows whichever account is
            // currently saved.
            String userCode = SpUtils.getSp("userSP").getString("user_code");
            // Uses the same key scheme with the "_OfflineNumber" suffix. For user code "A01" the
            // key is "A01_OfflineNumber", and the count defaults to 0.
            return spUtils.getInt(
                    (userCode == null ? "" : userCode) + "_OfflineNumber",
                    0
            );
        }

        @Override
        public String getTitle() {
            return "待提交";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_daitijiao;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, OfflineActivity.class);
        }
    },
    Ledger() {
        @Override
        public String getTitle() {
            return "多批次查勘";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_duopici;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, LedgerEnterHomeActivity.class);
        }
    },
    GrowLedger() {
        @Override
        public String getTitle() {
            return "种植险台账";
        }

        @Override
        public int getIconRes() {
            return R.drawable.icon_grow;
        }

        @Override
        public void open(Context context) {
            Intent intent = new Intent(context, LedgerHomeActivity.class);
            // GrowLedger is the only entry that passes an extra. insureType is sent as the string
            // "3", not an int, so the receiving screen must read it as a string.
            intent.putExtra("insureType", "3");
            context.startActivity(intent);
        }
    },
    ImageManager() {
        @Override
        public String getTitle() {
            return "资料补传";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_ziliaobuchuan;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, TaskImageGroupManagerActivity.class);
        }
    },
    ReportCase() {
        @Override
        public String getTitle() {
            return "一键报案";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_baoan;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, ReportMainActivity.class);
        }

        @Override
        public boolean isLocked() {
            // The lock is tied to the build type: any build where CommonUtils.isRelease() is false
            // shows ReportCase as locked.
            return !CommonUtils.isRelease();
        }
    };

    /**
     * Tasked, Ledger, GrowLedger, ImageManager and ReportCase rely on this and always show 0. The
     * default's own result is discarded.
     */
    @Override
    public int getBadgeCount() {
        ServiceItem.DefaultImpls.getBadgeCount(this);
        return 0;
    }

    /**
     * Every constant except ReportCase inherits this and reports locked, whatever the interface
     * default computes.
     */
    public boolean isLocked() {
        ServiceItem.DefaultImpls.isLocked(this);
        return true;
    }
}
