/*
 * Click callback that AddressAdapter gives each row's nested kind list; when invoked it opens the
 * kind screen for the captured address, using the captured row's item view to reach a context.
 */
package app.insurance.form;

import android.view.View;

import com.dalverio.insurance.model.AddressInfo;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddressKindClick extends Lambda implements Function1 {

    public final AddressAdapter adapter;
    public final BaseViewHolder holder;
    public final AddressInfo info;

    public AddressKindClick(AddressAdapter adapter, BaseViewHolder holder, AddressInfo info) {
        super(1);
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit = (Unit) obj;
        // The Unit argument is only null-checked and carries no data.
        Intrinsics.checkNotNullParameter(unit, "it");
        AddressAdapter adapter = this.adapter;
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
        adapter.showKindInfo(itemView, info);
        return Unit.INSTANCE;
    }
}
