/*
 * Click callback on the house change screen's scan image. It starts IdBankScanTransActivity with
 * an IdCardRecognizeListener, so a recognised card number is written into the same activity's ID
 * number input.
 */
package app.survey.task2;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.survey.ui.components.task.taskDetail.HouseChangeActivity;

import jc.m_2;
import sc.l_2;
import app.util.collections.j_2;
import v8.e_2;

public final class IdCardScanClick extends j_2 implements l_2 {
    public final HouseChangeActivity activity;

    public IdCardScanClick(HouseChangeActivity houseChangeActivity) {
        super(1);
        this.activity = houseChangeActivity;
    }

    @Override
    public Object h(Object obj) {
        e_2.h((AppCompatImageView) obj, "it");
        IdBankScanTransActivity.Companion.start(101, 1, new IdCardRecognizeListener(this.activity));
        return m_2.a;
    }
}
