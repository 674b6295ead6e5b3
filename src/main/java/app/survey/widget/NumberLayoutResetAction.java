/*
 * Acts as a one-argument Kotlin function that takes a TextView and runs the owning layout's
 * clearCallback.
 */
package app.survey.widget;

import android.widget.TextView;

import com.dalverio.insurance.wigdet.NumberAndDeleteLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * NumberLayoutResetAction（调用所属布局的 clearCallback）
 */
public final class NumberLayoutResetAction extends Lambda implements Function1 {

    /** 所属 NumberAndDeleteLayout */
    public final NumberAndDeleteLayout layout;

    /** 构造 */
    public NumberLayoutResetAction(NumberAndDeleteLayout layout) {
        // Arity 1 matches Function1.
        super(1);
        this.layout = layout;
    }

    /** 回调 clearCallback（未设置时忽略） */
    @Override
    public Object invoke(Object obj) {
        TextView it = (TextView) obj;
        // clearCallback is read at invoke time, so a callback set after construction is used; when
        // it is null nothing runs.
        Function0<Unit> callback = layout.clearCallback;
        if (callback != null) callback.invoke();
        return Unit.INSTANCE;
    }
}
