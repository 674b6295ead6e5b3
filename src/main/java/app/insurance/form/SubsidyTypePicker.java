/*
 * Click callback for a subsidy row's type field: it opens a single-choice popup over the full
 * subsidy type list, unlike the way picker, which filters its list. The pick goes to a
 * SubsidyTypeSelected carrying the same subsidy, layout, adapter and holder, and the adapter's
 * context hosts the popup.
 */
package app.insurance.form;

import android.content.Context;
import android.widget.TextView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.insurance.model.SubsidyInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SubsidyTypePicker extends Lambda implements Function1 {

    public final SubsidyAdapter adapter;
    public final SubsidyInfo subsidy;
    public final SelectLayout layout;
    public final BaseViewHolder holder;

    @Override
    public Object invoke(Object obj) {
        // The clicked view is only null-checked; the popup does not depend on it.
        TextView it = (TextView) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        List<KeyValue> types = KeyValueKt.getSubsidyType();
        SubsidyTypeSelected callBack = new SubsidyTypeSelected(subsidy, layout, adapter, holder);
        Context context = adapter.getContext();
        PopupUtilsKt.showSingleChoiceDefault(context, types, false, callBack, 2);
        return Unit.INSTANCE;
    }

    public SubsidyTypePicker(SubsidyAdapter adapter, SubsidyInfo subsidy, SelectLayout layout, BaseViewHolder holder) {
        super(1);
        this.adapter = adapter;
        this.subsidy = subsidy;
        this.layout = layout;
        this.holder = holder;
    }
}
