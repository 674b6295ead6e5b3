/*
 * Looks up the btnOk TextView in a FooterView; FooterView wraps it in a Lazy, so the lookup runs
 * once, after inflation.
 */
package app.ui.binding;

import android.widget.TextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FooterOkButtonProvider extends Lambda implements Function0 {
    public final FooterView footer;

    public FooterOkButtonProvider(FooterView footerView) {
        super(0);
        this.footer = footerView;
    }

    @Override
    public Object invoke() {
        return (TextView) this.footer.findViewById(com.dalverio.survey.R.id.btnOk);
    }
}
