/*
 * On a click, opens a single-choice dialog listing the view model's registTypes.
 * RegistSelectHandler is the callback, so the picked entry ends up in tvQueryType, where
 * RegistSubmitClick reads it.
 */
package app.ixnomex.handlers;

import android.widget.TextView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.DialogUtils;
import com.dalverio.survey.ui.components.ixnomex.MixRegistActivity;

import java.util.List;

public final class RegistPickerClick extends tc.j_2 implements sc.l_2 {
    public final MixRegistActivity activity;

    public RegistPickerClick(MixRegistActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object arg) {
        v8.e_2.h((TextView) arg, "it");
        // These labels must match the texts RegistSubmitClick checks, because its length rules are
        // keyed on them.
        List<KeyValue> options = ((IxnoMexViewModel) this.activity.viewModel.getValue()).registTypes;
        MixRegistActivity mixRegistActivity = this.activity;
        DialogUtils.showSingleChoice(mixRegistActivity, options, false, new RegistSelectHandler(mixRegistActivity));
        return jc.m_2.a;
    }
}
