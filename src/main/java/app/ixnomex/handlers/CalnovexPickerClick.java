package app.ixnomex.handlers;

import android.widget.TextView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.DialogUtils;
import com.dalverio.survey.ui.components.ixnomex.MixCalnovexActivity;

import java.util.List;

public final class CalnovexPickerClick extends tc.j_2 implements sc.l_2 {
    public final MixCalnovexActivity activity;

    public CalnovexPickerClick(MixCalnovexActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object h(Object arg) {
        v8.e_2.h((TextView) arg, "it");
        // Offers the calnovexTypes list from the view model; CalnovexSelectHandler writes the picked
        // entry back, so these labels must match the texts CalnovexSubmitClick checks.
        List<KeyValue> options = ((IxnoMexViewModel) this.activity.viewModel.getValue()).calnovexTypes;
        MixCalnovexActivity mixCalnovexActivity = this.activity;
        DialogUtils.showSingleChoice(mixCalnovexActivity, options, false, new CalnovexSelectHandler(mixCalnovexActivity));
        return jc.m_2.a;
    }
}
