/*
 * Click callback for the sync button: it shows a confirm dialog warning that syncing the last
 * patrol result deletes the data entered so far, and runs SyncConfirmHandler on confirm.
 */
package app.patrol;

import android.widget.TextView;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.patrol.ui.PatrolDetailActivity;

public final class SyncClickHandler extends tc.j_2 implements sc.l_2 {
    public final PatrolDetailActivity activity;

    public SyncClickHandler(PatrolDetailActivity patrolDetailActivity) {
        super(1);
        this.activity = patrolDetailActivity;
    }

    @Override
    public Object h(Object p0) {
        TextView it = (TextView) p0;
        v8.e_2.h(it, "it");
        PopupUtilsKt.showConfirmDialog(this.activity, null, "同步上次巡检任务结果，将会删除目前您已录入的数据。确认要同步吗？", null, null, false, false, false, false, null, null, new SyncConfirmHandler(this.activity), 1021);
        return jc.m_2.a;
    }
}
