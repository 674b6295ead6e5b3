/*
 * Click callback for a button on the house change screen. It checks only that the clicked view is
 * present, then asks the HouseChangeActivity to refresh its list, and returns the same unit value
 * for every click.
 */
package app.survey.task2;

import androidx.appcompat.widget.AppCompatButton;

import com.dalverio.survey.ui.components.task.taskDetail.HouseChangeActivity;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class HouseChangeButtonClick extends j_2 implements l_2 {
    public final HouseChangeActivity activity;

    public HouseChangeButtonClick(HouseChangeActivity houseChangeActivity) {
        super(1);
        this.activity = houseChangeActivity;
    }

    @Override
    public Object h(Object obj) {
        e_2.h((AppCompatButton) obj, "it");
        HouseChangeActivity houseChangeActivity = this.activity;
        houseChangeActivity.refreshList();
        return m_2.a;
    }
}
