/*
 * Click handler that opens the damage-reason chooser. It reads taskDetail from the activity view
 * model, turns the detail's damage-reason map into KeyValue items and shows a ChooseDialogFragment
 * tagged "chooseDamageReason". The selection goes to Survey1DamageReasonSelected. When the Result
 * holds a failure, or the detail or its map is null, the dialog still opens with no items set.
 */
package app.survey.callbacks;

import android.widget.LinearLayout;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.dalverio.survey.ui.components.task.survey.Survey1Fragment;
import com.dalverio.survey.ui.view.dialog.ChooseDialogFragment;

import java.util.ArrayList;
import java.util.Map;

/**
 * 点击出险原因时：用任务详情中的出险原因表填充选择对话框并显示。
 * 任务详情尚未加载时不做任何操作。
 */
public final class Survey1DamageReasonDialogClick extends tc.j_2 implements sc.l_2 {
    public final Survey1Fragment fragment;

    public Survey1DamageReasonDialogClick(Survey1Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object h(Object o) {
        // The clicked view is only cast and checked here; an argument that is not a LinearLayout
        // throws ClassCastException.
        v8.e_2.h((LinearLayout)o, "it");
        ChooseDialogFragment chooseDialogFragment = new ChooseDialogFragment();
        kotlin.Result<TaskDetailResponse> result = fragment.getActivityModel().taskDetail.getValue();
        if (result != null) {
            TaskDetailResponse taskDetailResponse = (TaskDetailResponse)(((Object)jc.g_2.value(result)) instanceof kotlin.Result.Failure ? null : ((Object)jc.g_2.value(result)));
            ArrayList<KeyValue> items = null;
            if (taskDetailResponse != null) {
                Map<String, String> damageReasonMap = taskDetailResponse.getDamageReasonMap();
                if (damageReasonMap != null) {
                    // Each map entry becomes one KeyValue built from its key and value, so a
                    // two-entry map yields a two-item list in the map's iteration order.
                    items = new ArrayList<KeyValue>(damageReasonMap.size());
                    for (Map.Entry entry : damageReasonMap.entrySet()) {
                        items.add(new KeyValue((String)entry.getKey(), (String)entry.getValue(), null, false, false, 28, null));
                    }
                }
            }
            // items stays null, and setItems is skipped, when the detail failed or has no damage
            // reason map.
            if (items != null) {
                chooseDialogFragment.setItems(items);
            }
            // The listener is set before show, so the first selection is already delivered.
            chooseDialogFragment.setOnSelectedListener(new Survey1DamageReasonSelected(fragment));
            chooseDialogFragment.show(fragment.getChildFragmentManager(), "chooseDamageReason");
        }
        return jc.m_2.a;
    }
}
