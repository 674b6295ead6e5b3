/*
 * Passes a Boolean value on to the done callback through g, in one of two modes chosen by index.
 * Mode 1 ignores the value and hands done Unit. Any other index shows a success toast when the
 * value is true, then forwards the value.
 */
package welranix;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyDoneListener implements androidx.lifecycle.y_2 {
    public final int index;
    public final Function1 done;

    public VerifyDoneListener(Function1 function1, int i) {
        this.index = i;
        // Both branches store the same function, so index alone decides how g behaves.
        if (i != 1) {
            this.done = function1;
            return;
        }
        this.done = function1;
    }

    @Override // androidx.lifecycle.y_2
    public void g(Object obj) {
        switch (this.index) {
            case 1: {
                Function1 function1 = this.done;
                Boolean bool = (Boolean) obj;
                int i = VerifyDetailActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(function1, "$done");
                function1.invoke(Unit.INSTANCE);
                return;
            }
            default: {
                Function1 function1 = this.done;
                Boolean bool = (Boolean) obj;
                int i = VerifyDetailActivity.defaultIndex;
                Intrinsics.checkNotNullParameter(function1, "$done");
                // A null value fails this check and throws before done is called.
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // The value is re-boxed as TRUE or FALSE, so done receives the same truth value.
                // The toast appears only for true.
                if (bool.booleanValue()) {
                    ToastHelper.Companion.showToast("操作成功！");
                    bool = Boolean.TRUE;
                } else {
                    bool = Boolean.FALSE;
                }
                function1.invoke(bool);
                return;
            }
        }
    }
}
