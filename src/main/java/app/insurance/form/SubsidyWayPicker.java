/*
 * Click callback for a subsidy row's way field: it asks the adapter for the ways still open to
 * this subsidy and shows them in a single-choice popup, with a SubsidyCodeSelected handling the
 * pick.
 */
package app.insurance.form;

import android.content.Context;
import android.widget.TextView;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.insurance.model.SubsidyInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SubsidyWayPicker extends Lambda implements Function1 {

    public final SubsidyAdapter adapter;
    public final SubsidyInfo subsidy;
    public final SelectLayout layout;
    public final BaseViewHolder holder;

    @Override
    public Object invoke(Object obj) {
        TextView it = (TextView) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Passing the current code means rows sharing it are not counted as taken, so the row's
        // own way stays listed, e.g. a row set to A still sees A.
        List<KeyValue> source = adapter.filterSubsidyWays(subsidy.getSubsidyCode());
        SubsidyCodeSelected callBack = new SubsidyCodeSelected(subsidy, layout, adapter, holder);
        Context context = adapter.getContext();
        PopupUtilsKt.showSingleChoiceDefault(context, source, false, callBack, 2);
        return Unit.INSTANCE;
    }

    public SubsidyWayPicker(SubsidyAdapter adapter, SubsidyInfo subsidy, SelectLayout layout, BaseViewHolder holder) {
        super(1);
        this.adapter = adapter;
        this.subsidy = subsidy;
        this.layout = layout;
        this.holder = holder;
    }
}
