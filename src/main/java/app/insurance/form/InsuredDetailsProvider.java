/*
 * Supplier that returns the InsurancePreViewViewModel scoped to the activity behind the owning
 * KindInfoAdapter's context. ViewModelProvider hands back one instance per activity, and a context
 * that is not a BaseActivity makes the cast throw ClassCastException.
 */
package app.insurance.form;

import androidx.lifecycle.ViewModelProvider;

import app.api.BaseActivity;
import com.dalverio.insurance.ui.preview.InsurancePreViewViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InsuredDetailsProvider extends Lambda implements Function0 {
    public final KindInfoAdapter owner;

    @Override
    public Object invoke() {
        return (InsurancePreViewViewModel) new ViewModelProvider((BaseActivity) this.owner.getContext()).get(InsurancePreViewViewModel.class);
    }

    public InsuredDetailsProvider(KindInfoAdapter kindInfoAdapter) {
        super(0);
        this.owner = kindInfoAdapter;
    }
}
