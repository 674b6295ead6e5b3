/*
 * Delete callback for a block row: it removes the captured block from the BlockInfoAdapter's data
 * and refreshes the whole list.
 */
package app.insurance.form;

import android.widget.TextView;

import com.dalverio.insurance.model.BlockInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveBlockClick extends Lambda implements Function1 {

    public final BlockInfoAdapter adapter;
    public final BlockInfo block;

    public RemoveBlockClick(BlockInfoAdapter adapter, BlockInfo block) {
        super(1);
        this.adapter = adapter;
        this.block = block;
    }

    @Override
    public Object invoke(Object obj) {
        TextView it = (TextView) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // List.remove drops the first element equal to the block and does nothing if none is left.
        this.adapter.getData().remove(this.block);
        this.adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
