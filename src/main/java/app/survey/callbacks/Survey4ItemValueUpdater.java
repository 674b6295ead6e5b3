/*
 * Callback for a key-value choice on one collect item in Survey4Fragment. It shows the chosen
 * value in the TextView tagged with that item's code inside the binding's survey4Ll layout. The
 * item is fixed at construction, so each instance serves one field.
 */
package app.survey.callbacks;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.logic.model.response.CollectItem;
import com.dalverio.survey.ui.components.task.survey.Survey4Fragment;

import com.dalverio.survey.databinding.Survey4FragmentBinding;

public final class Survey4ItemValueUpdater extends tc.j_2 implements sc.l_2 {
    public final CollectItem $item;
    public final Survey4Fragment fragment;

    public Survey4ItemValueUpdater(Survey4Fragment survey4Fragment, CollectItem collectItem) {
        super(1);
        fragment = survey4Fragment;
        $item = collectItem;
    }

    @Override
    public Object h(Object obj) {
        KeyValue keyValue = (KeyValue) obj;
        v8.e_2.h(keyValue, "keyValue");
        Survey4FragmentBinding dualToolbarBinding = this.fragment.binding;
        // A null binding ends the callback without a result; the throw null after the call raises
        // NullPointerException if reached.
        if (dualToolbarBinding == null) {
            v8.e_2.t("binding");
            throw null;
        } else if (!v8.e_2.d(((TextView) ((LinearLayout) dualToolbarBinding.survey4Ll).findViewWithTag($item.getItemCode())).getText().toString(), keyValue.getValue())) {
            ((TextView) ((LinearLayout) dualToolbarBinding.survey4Ll).findViewWithTag($item.getItemCode())).setText(keyValue.getValue());
            return jc.m_2.a;
        } else {
            return jc.m_2.a;
        }
    }
}
