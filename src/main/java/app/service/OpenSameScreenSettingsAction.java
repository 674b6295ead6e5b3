/*
 * When invoked, scans the activities returned by u_2.d() for one whose local class name contains
 * "V2Activity". If one is found, it broadcasts an intent built by IntentFactory; otherwise it
 * shows an error toast. The class holds no state, so the single INSTANCE serves every caller.
 */
package app.service;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.dalverio.base.utils.ToastHelper;

import java.util.Iterator;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class OpenSameScreenSettingsAction extends j_2 implements l_2 {
    public static final OpenSameScreenSettingsAction INSTANCE = new OpenSameScreenSettingsAction();

    @Override
    public java.lang.Object h(java.lang.Object obj) {
        e_2.h((ImageView) obj, "it");
        boolean found = false;
        Iterator<Activity> it = com.blankj.utilcode.util.u_2.d().iterator();
        // Look for a running V2 activity to bring to the front
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            String localClassName = it.next().getLocalClassName();
            e_2.g(localClassName, "act.localClassName");
            // The test is a case-sensitive substring match (ignoreCase is false), so any activity
            // whose name merely contains this text counts, and the first match ends the scan.
            if (kotlin.text.StringsKt.contains(localClassName, "V2Activity", false)) {
                found = true;
                break;
            }
        }
        if (found) {
            Intent intent = IntentFactory.createIntent("Move_Task_To_Front_V2", "type", "Move_Task_To_Front_V2");
            com.blankj.utilcode.util.Utils.getApp().sendBroadcast(intent);
        } else {
            // Reached when no activity matches, including when the list is empty.
            ToastHelper.Companion.showError("无法打开同屏设置界面，请在首页点击击同屏分享功能!");
        }
        return m_2.a;
    }

    public OpenSameScreenSettingsAction() {
        super(1);
    }
}
