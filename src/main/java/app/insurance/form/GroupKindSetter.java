/*
 * Stores each string it receives as the captured block's group kind; a null string throws
 * NullPointerException before the block is touched.
 */
package app.insurance.form;

import com.dalverio.insurance.model.BlockInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupKindSetter extends Lambda implements Function1 {

    public final BlockInfo block;

    public GroupKindSetter(BlockInfo block) {
        super(1);
        this.block = block;
    }

    @Override
    public Object invoke(Object obj) {
        String it = (String) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        block.setGroupKind(it);
        return Unit.INSTANCE;
    }
}
