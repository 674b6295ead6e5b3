/*
 * Callback for the subsidy way popup: when the picked key differs from the subsidy's current code
 * it stores the key, shows the label and refreshes which amount input is visible. Picking the way
 * already set does nothing, so neither amount is reset.
 */
package app.insurance.form;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.insurance.model.SubsidyInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubsidyCodeSelected extends Lambda implements Function1 {

    public final SubsidyInfo subsidy;
    public final SelectLayout layout;
    public final SubsidyAdapter adapter;
    public final BaseViewHolder holder;

    @Override
    public Object invoke(Object obj) {
        KeyValue it = (KeyValue) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        if (!Intrinsics.areEqual(subsidy.getSubsidyCode(), it.getKey())) {
            subsidy.setSubsidyCode(it.getKey());
            layout.setText(it.getValue());
            adapter.refreshInputVisibility(subsidy, holder);
        }
        return Unit.INSTANCE;
    }

    public SubsidyCodeSelected(SubsidyInfo subsidy, SelectLayout layout, SubsidyAdapter adapter, BaseViewHolder holder) {
        super(1);
        this.subsidy = subsidy;
        this.layout = layout;
        this.adapter = adapter;
        this.holder = holder;
    }
}
