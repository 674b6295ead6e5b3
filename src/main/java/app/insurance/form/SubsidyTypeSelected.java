/*
 * Handles a type chosen in the type popup: stores its key on the subsidy, shows its label and
 * calls refreshInputVisibility. Unlike the way callback it applies every pick, so choosing the
 * current type again still empties the hidden amount and refills the visible input from the model.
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

public final class SubsidyTypeSelected extends Lambda implements Function1 {

    public final SubsidyInfo subsidy;
    public final SelectLayout layout;
    public final SubsidyAdapter adapter;
    public final BaseViewHolder holder;

    @Override
    public Object invoke(Object obj) {
        KeyValue it = (KeyValue) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        subsidy.setSubsidyType(it.getKey());
        layout.setText(it.getValue());
        adapter.refreshInputVisibility(subsidy, holder);
        return Unit.INSTANCE;
    }

    public SubsidyTypeSelected(SubsidyInfo subsidy, SelectLayout layout, SubsidyAdapter adapter, BaseViewHolder holder) {
        super(1);
        this.subsidy = subsidy;
        this.layout = layout;
        this.adapter = adapter;
        this.holder = holder;
    }
}
