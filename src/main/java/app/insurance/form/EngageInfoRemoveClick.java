/*
 * Delete action for a special-agreement row: it removes the row's EngageInfo from the adapter's
 * list, refreshes the whole list, and then passes the removed item to the adapter's onItemClick
 * callback.
 */
package app.insurance.form;

import android.widget.TextView;

import com.dalverio.insurance.model.EngageInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EngageInfoRemoveClick extends Lambda implements Function1 {

    public final SpecificallyAgreeAdapter adapter;
    public final EngageInfo info;

    @Override
    public Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((TextView) p1, "it");
        this.adapter.getData().remove(this.info);
        // A full refresh is used because each row's number comes from its list position, so every
        // row after the removed one must be renumbered.
        this.adapter.notifyDataSetChanged();
        this.adapter.onItemClick.invoke(this.info);
        return Unit.INSTANCE;
    }

    public EngageInfoRemoveClick(SpecificallyAgreeAdapter adapter, EngageInfo info) {
        super(1);
        this.adapter = adapter;
        this.info = info;
    }
}
