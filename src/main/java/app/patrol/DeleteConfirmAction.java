/*
 * Asks for confirmation in a dialog that names the current pen before its patrol data is cleared.
 * Only confirming runs HogHouseClearAction, which does the clearing.
 */
package app.patrol;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.patrol.ui.HogHouseActivity;

public final class DeleteConfirmAction extends tc.j_2 implements sc.a_2 {
    public final HogHouseActivity activity;

    public DeleteConfirmAction(HogHouseActivity hogHouseActivity) {
        super(0);
        this.activity = hogHouseActivity;
    }

    @Override
    public Object b() {
        PopupUtilsKt.showConfirmDialog$default(this.activity, null, "确认要删除 [" + this.activity.getViewModel().getPigpen().getPigpenName() + "] 的巡检数据吗?", null, null, false, false, false, false, null, null, new HogHouseClearAction(this.activity), 1021);
        return jc.m_2.a;
    }
}
