/*
 * Zero-argument supplier that returns the family name of the survey model's
 * selectedHouseIndexItem, read again on every call; with no selection or no name it returns "",
 * the same result Survey3FamilyNameProvider gives.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.HouseIndexItem;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

/**
 * 返回当前选中房屋的户主姓名，取不到时返回空字符串。
 */
public final class Survey3FamilyNameSupplier extends tc.j_2 implements sc.a_2 {

    public final Survey3Fragment fragment;

    public Survey3FamilyNameSupplier(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        HouseIndexItem houseIndexItem = fragment.getSurveyModel().selectedHouseIndexItem.d();
        String familyName = houseIndexItem != null ? houseIndexItem.getFamilyName() : null;
        return familyName != null ? familyName : "";
    }
}
