/*
 * Called with a newly picked HouseIndexItem. Instead of switching at once, it shows a confirm
 * dialog warning that the old household and loss data will be cleared on a switch. The dialog
 * receives a Survey2ClearHouseAction holding the fragment and the picked item.
 */
package app.survey.callbacks;

import android.content.Context;

import com.dalverio.base.utils.DialogUtils;
import com.dalverio.survey.logic.model.response.HouseIndexItem;
import com.dalverio.survey.ui.components.task.survey.Survey2Fragment;

public final class Survey2HouseChangeHandler extends tc.j_2 implements sc.l_2 {
    public final Survey2Fragment fragment;

    public Survey2HouseChangeHandler(Survey2Fragment survey2Fragment) {
        super(1);
        fragment = survey2Fragment;
    }

    @Override
    public Object h(Object obj) {
        HouseIndexItem houseIndexItem = (HouseIndexItem) obj;
        v8.e_2.h(houseIndexItem, "it");
        Survey2Fragment survey2Fragment = this.fragment;
        int i = Survey2Fragment.MARKER;
        Context context = survey2Fragment.getContext();
        // A fragment with no context shows no dialog, and the picked item is dropped; the callback
        // still returns normally.
        if (context != null) {
            DialogUtils.showConfirmDialog(context, null, "分户切换后,旧分户信息及定损信息将会清空,请谨慎操作!", null, null, false, false, false, false, null, null, new Survey2ClearHouseAction(survey2Fragment, houseIndexItem), 1021);
        }
        return jc.m_2.a;
    }
}
