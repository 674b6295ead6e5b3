/*
 * Zero-argument supplier that reads the family name of selectedHouseIndexItem on the survey model;
 * a missing item and a null family name both become "", so callers cannot tell the two apart and
 * never receive null.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.HouseIndexItem;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

/**
 * 返回当前选中房屋的户主姓名，取不到时返回空字符串。
 */
public final class Survey3FamilyNameProvider extends tc.j_2 implements sc.a_2 {
    public final Survey3Fragment fragment;

    public Survey3FamilyNameProvider(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        HouseIndexItem houseIndexItem = fragment.getSurveyModel().selectedHouseIndexItem.d();
        String nonNull = houseIndexItem != null ? houseIndexItem.getFamilyName() : null;
        if (nonNull == null) {
            return "";
        }
        return nonNull;
    }
}
