/*
 * Opens V2Activity from HomeFragment. While TRTCShareScreenService is running and an activity
 * whose local class name contains "V2Activity" exists, it sends a broadcast instead of starting
 * another one. Without the service, or with no match, a new V2Activity is started.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverio.base.service.TRTCShareScreenService;
import com.dalverio.survey.ui.components.main.HomeFragment;
import com.dalverio.survey.ui.components.other.V2Activity;

import com.blankj.utilcode.util.ServiceUtils;
import app.service.IntentFactory;

import java.util.Iterator;

public final class V2ClickLambda extends tc.j_2 implements sc.l_2 {
    public final HomeFragment fragment;

    public V2ClickLambda(HomeFragment homeFragment) {
        super(1);
        this.fragment = homeFragment;
    }

    @Override
    public Object h(Object obj) {
        v8.e_2.h((LinearLayoutCompat) obj, "it");
        if (ServiceUtils.isServiceRunning(TRTCShareScreenService.class)) {
            // Bring an already open V2Activity to the front instead of starting a new one.
            boolean found = false;
            // Scans the Activity objects from u_2.d() and stops at the first name match; the match
            // is case-sensitive.
            Iterator<Activity> iterator = com.blankj.utilcode.util.u_2.d().iterator();
            while (iterator.hasNext()) {
                String localClassName = iterator.next().getLocalClassName();
                v8.e_2.g(localClassName, "act.localClassName");
                if (kotlin.text.StringsKt.contains(localClassName, "V2Activity", false)) {
                    found = true;
                    break;
                }
            }
            if (found) {
                // The broadcast goes out through the application context and the method returns,
                // so no second instance is started.
                Intent intent = IntentFactory.createIntent("Move_Task_To_Front_V2", "type", "Move_Task_To_Front_V2");
                com.blankj.utilcode.util.Utils.getApp().sendBroadcast(intent);
                return jc.m_2.a;
            }
        }
        this.fragment.startActivity(new Intent(this.fragment.getContext(), V2Activity.class));
        return jc.m_2.a;
    }
}
