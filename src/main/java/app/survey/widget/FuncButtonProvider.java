/*
 * Wraps a lookup of a NumberAndDeleteLayout's btnFunc TextView as a no-argument Kotlin function.
 */
package app.survey.widget;

import android.widget.TextView;

import com.dalverio.insurance.wigdet.NumberAndDeleteLayout;
import com.dalverio.survey.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * FuncButtonProvider（延迟提供功能按钮）
 */
public final class FuncButtonProvider extends Lambda implements Function0 {

    /** 所属 NumberAndDeleteLayout */
    public final NumberAndDeleteLayout layout;

    /** 构造 */
    public FuncButtonProvider(NumberAndDeleteLayout layout) {
        // Arity 0 matches Function0.
        super(0);
        this.layout = layout;
    }

    /** 延迟提供功能按钮 */
    @Override
    public Object invoke() {
        // Looks the view up anew on each call; a layout without btnFunc yields null.
        return (TextView) layout.findViewById(R.id.btnFunc);
    }
}
