/*
 * Click handler for the details field of a special agreement. It opens an input dialog prefilled
 * with the EngageInfo's current convention message and hands it a ConventionMessageUpdater, which
 * stores the entered text in that EngageInfo.
 */
package app.insurance.form;

import android.content.Context;
import android.widget.TextView;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.insurance.model.EngageInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConventionMessageClick extends Lambda implements Function1 {
    public final EngageInfo info;

    @Override
    public Object invoke(Object p1) {
        // The clicked TextView supplies the dialog's context and is also the view the updater
        // writes back to.
        TextView it = (TextView) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        Context context = it.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        PopupUtilsKt.showInputDialog(context, info.getConventionMessage(), null, false, new ConventionMessageUpdater(info, it), 6);
        return Unit.INSTANCE;
    }

    public ConventionMessageClick(EngageInfo engageInfo) {
        super(1);
        this.info = engageInfo;
    }
}
