/*
 * Supplies the family name of the survey model's selectedHouseIndexItem, looked up again on each
 * invoke.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.HouseIndexItem;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class Survey3FamilyNameProvider2 extends Lambda implements Function0 {
    public final Survey3Fragment fragment;

    public Survey3FamilyNameProvider2(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        String familyName;
        HouseIndexItem item = this.fragment.getSurveyModel().selectedHouseIndexItem.d();
        // No selected item, or an item whose getFamilyName is null, yields "", so callers never
        // receive null.
        return (item == null || (familyName = item.getFamilyName()) == null) ? "" : familyName;
    }
}
