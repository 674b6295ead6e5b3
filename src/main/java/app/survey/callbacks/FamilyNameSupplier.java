/*
 * Returns the family name of the currently selected house index item, or an empty string when
 * nothing is selected or the item has no name.
 */
package app.survey.callbacks;

import com.dalverio.survey.logic.model.response.HouseIndexItem;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;

public final class FamilyNameSupplier extends tc.j_2 implements sc.a_2 {

    public final Survey3Fragment fragment;

    public FamilyNameSupplier(Survey3Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object b() {
        final Survey3Fragment fragment = this.fragment;
        final int defaultValue = Survey3Fragment.DEFAULT_VALUE;
        // Read each time b() runs, so every call reflects the latest selection rather than the
        // selection when the supplier was built.
        final HouseIndexItem item = fragment.getSurveyModel().selectedHouseIndexItem.d();
        if (item != null) {
            final String familyName = item.getFamilyName();
            if (familyName != null) {
                return familyName;
            }
        }
        return "";
    }
}
