/*
 * Defines four home-screen entries as ServiceItem constants, each giving a title, an icon and an
 * open action. Verify and Insurance navigate only for users that UserPrefs.isTestUser() accepts;
 * other users get a permission dialog instead. Insurance, ToolMeasureArea and ToolCalnovexManage
 * compute isLocked from StringChecker.check. Verify keeps the enum-level isLocked, which returns
 * true. No constant overrides getBadgeCount, so every entry shows a badge of 0.
 */
package com.dalverio.survey.ui.components.main;

import android.content.Context;
import android.content.Intent;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPersonActivity;
import com.dalverio.survey.ui.components.map.TopoPolicyListActivity;
import com.dalverio.survey.ui.components.verify.VerifyHomeActivity;

import app.viewmodel.ServiceItem;

import app.calnovex.dao.UserPrefs;

import app.survey.adapter.StringChecker;

import app.util.ActivityLauncher;

public enum HomeFunction2 implements ServiceItem {
    Verify() {
        @Override
        public String getTitle() {
            return "验标管理";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_yanbiao;
        }

        @Override
        public void open(Context context) {
            // Users this check rejects never reach VerifyHomeActivity; they only see the dialog
            // with the permission message.
            if (UserPrefs.isTestUser()) {
                context.startActivity(new Intent(context, VerifyHomeActivity.class));
            } else {
                PopupUtilsKt.showDialog(context, null,
                        "该用户没验标的权限，请联系运维人员！",
                        null, null, true, false, false, false, null, null, null, 2029);
            }
        }
    },
    Insurance(){
        @Override
        public boolean isLocked() {
            // Locked unless StringChecker.check accepts these fixed arguments. ToolMeasureArea and
            // ToolCalnovexManage repeat the same test, so change all three together.
            return !StringChecker.check("userSP", "survey_helper", null, 1, "1");
        }

        @Override
        public String getTitle() {
            return "投保单管理";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_toubaodan;
        }

        @Override
        public void open(Context context) {
            if (UserPrefs.isTestUser()) {
                Intent intent = new Intent();
                // The target is named by a string rather than a class reference, so a renamed or
                // undeclared activity fails only at run time, with ActivityNotFoundException from
                // startActivity.
                intent.setClassName(context, "com.dalverio.insurance.ui." + "InsuranceHomeActivity");
                context.startActivity(intent);
            } else {
                PopupUtilsKt.showDialog(context, null,
                        "该用户没投保单权限的权限，请联系运维人员！",
                        null, null, true, false, false, false, null, null, null, 2029);
            }
        }
    },
    ToolMeasureArea() {
        @Override
        public boolean isLocked() {
            return !StringChecker.check("userSP", "survey_helper", null, 1, "1");
        }

        @Override
        public String getTitle() {
            return "勾画地块";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_gouhuadikuai;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, TopoPolicyListActivity.class);
        }
    },
    ToolCalnovexManage() {
        @Override
        public boolean isLocked() {
            return !StringChecker.check("userSP", "survey_helper", null, 1, "1");
        }

        @Override
        public String getTitle() {
            return "耳标管理";
        }

        @Override
        public int getIconRes() {
            return R.mipmap.icon_fun_erbiaoguanli;
        }

        @Override
        public void open(Context context) {
            ActivityLauncher.launchActivity(context, "context", context, CalnoVexPersonActivity.class);
        }
    };

    /**
     * The interface default is called but its result is dropped, so the value is fixed at 0 for
     * all four constants.
     */
    @Override
    public int getBadgeCount() {
        ServiceItem.DefaultImpls.getBadgeCount(this);
        return 0;
    }

    /**
     * The default's result is ignored and true is returned. Only Verify lacks its own override, so
     * Verify always reports itself locked.
     */
    public boolean isLocked() {
        ServiceItem.DefaultImpls.isLocked(this);
        return true;
    }
}
