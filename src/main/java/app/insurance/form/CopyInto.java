/*
 * Callback that writes the edited KindInfo back onto the list entry that was opened, then redraws
 * the list so the row shows the new values.
 */
package app.insurance.form;

import com.dalverio.insurance.model.KindInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// 把编辑结果复制回原条目
public final class CopyInto extends Lambda implements Function1 {
    public final KindInfo target;
    public final KindInfoAdapter adapter;

    public CopyInto(KindInfo target, KindInfoAdapter adapter) {
        super(1);
        this.target = target;
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object o) {
        KindInfo it = (KindInfo) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Fourteen properties are written; any other property of target keeps its previous value.
        target.setInsDetailList(it.getInsDetailList());
        target.setBlockInfoList(it.getBlockInfoList());
        target.setItemKindNo(it.getItemKindNo());
        target.setAmount(it.getAmount());
        target.setEndDate(it.getEndDate());
        target.setItemCode(it.getItemCode());
        target.setItemName(it.getItemName());
        target.setKindCode(it.getKindCode());
        target.setKindName(it.getKindName());
        target.setPremium(it.getPremium());
        target.setQuantity(it.getQuantity());
        target.setRate(it.getRate());
        target.setStartDate(it.getStartDate());
        target.setUnitAmount(it.getUnitAmount());
        // Only target is changed and the list itself is not touched. The redraw therefore shows
        // the change only where the list holds target.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
