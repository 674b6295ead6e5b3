/*
 * Supplies the family name of the household currently selected in the Survey3Fragment's activity
 * view model, reading the selection anew on each call to b.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.HouseIndexItem;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

public final class Survey3FamilyNameSupplier2 extends tc.j_2 implements sc.a_2 {
    public final Survey3Fragment fragment;

    public Survey3FamilyNameSupplier2(Survey3Fragment survey3Fragment) {
        super(0);
        fragment = survey3Fragment;
    }

    @Override
    public Object b() {
        Survey3Fragment survey3Fragment = this.fragment;
        int i = Survey3Fragment.MARKER;
        HouseIndexItem items = survey3Fragment.getActivityViewModel().selectedHouseIndexItem.d();
        // No selection and a selection without a family name both give an empty string, so callers
        // never receive null.
        if (!(items == null)) {
            String familyName = items.getFamilyName();
            return familyName == null ? "" : familyName;
        }
        return "";
    }
}
