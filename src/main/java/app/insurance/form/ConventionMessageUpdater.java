/*
 * Takes the text confirmed in the convention-message dialog and applies it in two places: the
 * EngageInfo, so the value stays with the list data, and the clicked TextView, so the row shows it
 * without a rebind.
 */
package app.insurance.form;

import android.widget.TextView;

import com.dalverio.insurance.model.EngageInfo;
import com.lxj.xpopup.core.BasePopupView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConventionMessageUpdater extends Lambda implements Function2 {
    public final EngageInfo info;
    public final TextView view;

    @Override
    public Object invoke(Object p1, Object p2) {
        String text = (String) p1;
        BasePopupView basePopupView = (BasePopupView) p2;
        Intrinsics.checkNotNullParameter(text, "text");
        // The popup argument is only null-checked; nothing else here uses it.
        Intrinsics.checkNotNullParameter(basePopupView, "$noName_1");
        this.info.setConventionMessage(text);
        this.view.setText(text);
        return Unit.INSTANCE;
    }

    public ConventionMessageUpdater(EngageInfo info, TextView view) {
        super(2);
        this.info = info;
        this.view = view;
    }
}
