/*
 * Click handler for an ImageView that only shows a fixed error toast; it blocks the action and
 * changes no state.
 */
package remote.task;

import android.widget.ImageView;

import com.dalverio.base.utils.ToastHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import v8.Intrinsics;

public final class ProxySignToastCallback extends Lambda implements Function1 {
    /**
     * It holds no state, so this one shared instance serves every use.
     */
    public static final ProxySignToastCallback INSTANCE = new ProxySignToastCallback();

    @Override // sc.Function1
    public Object invoke(Object input) {
        Intrinsics.h((ImageView) input, "it");
        ToastHelper.Companion.showError("查勘员不能代替被保险人签字");
        return Unit.INSTANCE;
    }

    public ProxySignToastCallback() {
        super(1);
    }
}
