/*
 * Text input callback that sets the breeding stock's update amount from the entered text.
 */
package app.survey.task2;

import com.dalverio.survey.logic.model.response.BreedingStock;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class UpdateAmountInputListener extends j_2 implements l_2 {
    public final TaskDetailActivity activity;

    public UpdateAmountInputListener(TaskDetailActivity t) {
        super(1);
        this.activity = t;
    }

    @Override
    public Object h(Object o) {
        e_2.h((String) o, "it");
        BreedingStock breedingStock = this.activity.getViewModel().breedingStock;
        if (breedingStock != null) {
            // toIntOrNull returns null for empty or non-numeric text, so such input stores null
            // instead of throwing.
            breedingStock.setUpdateAmount(kotlin.text.StringsKt.toIntOrNull((String) o));
        }
        return m_2.a;
    }
}
