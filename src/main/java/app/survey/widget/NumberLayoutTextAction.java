/*
 * Acts as a one-argument Kotlin function that hands its TextView to the owning layout's
 * textCallback, if one is set.
 */
package app.survey.widget;

import android.widget.TextView;

import com.dalverio.insurance.wigdet.NumberAndDeleteLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * NumberLayoutTextAction（把 TextView 交给所属布局的 textCallback）
 */
public final class NumberLayoutTextAction extends Lambda implements Function1 {

    /** 所属 NumberAndDeleteLayout */
    public final NumberAndDeleteLayout layout;

    /** 构造 */
    public NumberLayoutTextAction(NumberAndDeleteLayout layout) {
        // Arity 1 matches Function1.
        super(1);
        this.layout = layout;
    }

    /** 回调 textCallback（未设置时忽略） */
    @Override
    public Object invoke(Object obj) {
        TextView it = (TextView) obj;
        // textCallback is read on each invoke, so assignments made after construction take effect.
        Function1 callback = layout.textCallback;
        if (callback != null) {
            // A null TextView throws here before the callback runs, and only when a callback is
            // set.
            Intrinsics.checkNotNullExpressionValue(it, "it");
            callback.invoke(it);
        }
        return Unit.INSTANCE;
    }
}
