/*
 * Click callback for the footer's OK button. It passes the clicked TextView to the FooterView's
 * onFooterClickListener, which is read at click time, so a listener set after construction still
 * receives clicks; with none set, the click is dropped.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FooterOkCallback extends Lambda implements Function1 {
    public final FooterView footer;

    public FooterOkCallback(FooterView footerView) {
        super(1);
        this.footer = footerView;
    }

    @Override
    public Object invoke(Object obj) {
        TextView textView = (TextView) obj;
        Function1<? super View, Unit> function1 = this.footer.onFooterClickListener;
        if (function1 != null) {
            Intrinsics.checkNotNullExpressionValue(textView, "it");
            function1.invoke(textView);
        }
        return Unit.INSTANCE;
    }
}
