/*
 * Submit callback for the patrol detail screen that validates the check before asking for
 * confirmation. An empty pigpen list is refused. Status 0 requires patrolTotalPigpen to equal the
 * pigpen count, and any other status requires it to be non-zero. Only a valid check gets a confirm
 * dialog, whose confirm action runs SaveCheckTimeLambda.
 */
package app.patrol;

import android.widget.TextView;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.patrol.ui.PatrolDetailActivity;

public final class SubmitPatrolHandler extends tc.j_2 implements sc.l_2 {
    public final PatrolDetailActivity activity;

    public SubmitPatrolHandler(PatrolDetailActivity patrolDetailActivity) {
        super(1);
        this.activity = patrolDetailActivity;
    }

    @Override
    public Object h(Object p0) {
        TextView it = (TextView) p0;
        v8.e_2.h(it, "it");
        PatrolDetailActivity patrolDetailActivity = this.activity;
        int flag = PatrolDetailActivity.flag;
        PatrolDetailsViewModel vm = patrolDetailActivity.getViewModel();
        int size = vm.getCheckFarmData().getFarmPigpens().size();
        boolean valid = false;
        if (size != 0) {
            if (vm.getCheckFarmData().getStatus() == 0) {
                // a regular patrol needs data for every pigpen
                if (vm.getCheckFarmData().getPatrolTotalPigpen() != vm.getCheckFarmData().getFarmPigpens().size()) {
                    ToastHelper.Companion.showError("常规巡检请录入所有猪舍的数据！");
                } else {
                    valid = true;
                }
            } else if (vm.getCheckFarmData().getPatrolTotalPigpen() == 0) {
                // a fault patrol needs data for at least one pigpen
                ToastHelper.Companion.showError("故障巡检请至少录入一间猪舍的数据！");
            } else {
                valid = true;
            }
        } else {
            ToastHelper.Companion.showError("猪舍数据为空，不能提交！");
        }
        // Each failed rule shows its own error and leaves valid false, so no dialog appears.
        if (valid) {
            PopupUtilsKt.showConfirmDialog(patrolDetailActivity, null, "确认要提交本次巡检任务吗?", null, null, false, false, false, false, null, null, new SaveCheckTimeLambda(patrolDetailActivity), 1021);
        }
        return jc.m_2.a;
    }
}
