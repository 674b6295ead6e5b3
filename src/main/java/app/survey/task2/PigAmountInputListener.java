/*
 * Text input callback that parses the entered pig amount and writes that number as both the pig
 * amount and the update amount of the view model's breeding stock.
 */
package app.survey.task2;

import com.dalverio.survey.logic.model.response.BreedingStock;
import com.dalverio.survey.ui.components.task.taskDetail.TaskDetailActivity;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class PigAmountInputListener extends j_2 implements l_2 {
    public final TaskDetailActivity activity;

    public PigAmountInputListener(TaskDetailActivity t) {
        super(1);
        this.activity = t;
    }

    @Override
    public Object h(Object o) {
        e_2.h((String) o, "it");
        // Integer.parseInt throws on empty or non-numeric text such as "12a"; the catch discards
        // the error, so neither amount changes on such input.
        try {
            BreedingStock breedingStock = this.activity.getViewModel().breedingStock;
            if (breedingStock != null) {
                breedingStock.setPigAmount(Integer.parseInt((String) o));
            }
            BreedingStock breedingStock1 = this.activity.getViewModel().breedingStock;
            if (breedingStock1 != null) {
                breedingStock1.setUpdateAmount(Integer.parseInt((String) o));
            }
        } catch (Exception e) {
        }
        return m_2.a;
    }
}
