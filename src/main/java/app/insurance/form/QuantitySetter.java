/*
 * Stores each string it receives as the captured block's quantity, as raw text with no parsing; a
 * null string throws NullPointerException first.
 */
package app.insurance.form;

import com.dalverio.insurance.model.BlockInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuantitySetter extends Lambda implements Function1 {

    public final BlockInfo block;

    public QuantitySetter(BlockInfo block) {
        super(1);
        this.block = block;
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        block.setQuantity(it);
        return Unit.INSTANCE;
    }
}
