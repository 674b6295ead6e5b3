/*
 * Footer bar that inflates adapter_footer into itself. It wires btnOk through a throttled click
 * handler to a replaceable onFooterClickListener. The button is found lazily through
 * FooterOkButtonProvider, and setText changes its label.
 */
package app.ui.binding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FooterView extends LinearLayoutCompat {
    public final Lazy btnOkLazy;
    /**
     * Read on every click, so it can be replaced or set to null at any time; null silences the
     * button.
     */
    public Function1<? super View, Unit> onFooterClickListener;

    public FooterView(Context context, int i, AttributeSet attributeSet, int i2) {
        // Bit 2 of the mask i2 means the style argument was omitted, so 0 is used in place of i;
        // the superclass gets null as its AttributeSet.
        super(context, null, (i2 & 2) != 0 ? 0 : i);
        this.btnOkLazy = LazyKt.lazy(new FooterOkButtonProvider(this));
        Intrinsics.checkNotNullParameter(context, "context");
        View.inflate(context, R.layout.adapter_footer, this);
        // Inflation has to come first: getBtnOk triggers the lazy findViewById, which would find
        // nothing before adapter_footer is added.
        ViewUtilsKt.setThrottledClickDefault$default(getBtnOk(), 0L, new FooterOkCallback(this), 1);
    }

    /** A footer built in code, with the default style. */
    public FooterView(Context context) {
        this(context, 0, null, 2);
    }

    private final TextView getBtnOk() {
        return (TextView) this.btnOkLazy.getValue();
    }

    public final void setOnFooterClickListener(Function1<? super View, Unit> function1) {
        this.onFooterClickListener = function1;
    }

    public final void setText(String str) {
        // A null label throws here before the button is touched.
        Intrinsics.checkNotNullParameter(str, "text");
        getBtnOk().setText(str);
    }
}
