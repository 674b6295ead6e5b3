/*
 * Supplies the InsuranceFormViewModel for a KindInfoAdapter by reading that adapter's context when
 * invoked; the context must be a BaseActivity, and the activity-scoped provider returns the
 * instance other form adapters in that activity also get.
 */
package app.insurance.form;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.api.BaseActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.insurance.viewmodel.InsuranceFormViewModel;

public final class SurveyViewModelLazy extends Lambda implements Function0 {

    public final KindInfoAdapter host;


    public SurveyViewModelLazy(KindInfoAdapter host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        Context context = host.getContext();
        BaseActivity activity = (BaseActivity) context;
        return (InsuranceFormViewModel) new ViewModelProvider(activity).get(InsuranceFormViewModel.class);
    }
}
