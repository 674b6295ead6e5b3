/*
 * Starts an ID card scan from the add-person screen and hands the OCR result to
 * IdCardScanCallback, which fills that screen's ID number and address fields.
 */
package app.calnovex;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexAddPersonActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddPersonScanClick extends Lambda implements Function1 {
    public final CalnoVexAddPersonActivity activity;

    public AddPersonScanClick(CalnoVexAddPersonActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // The Unit argument carries nothing and is only null-checked.
        Intrinsics.checkNotNullParameter((Unit) o, "it");
        IdBankScanTransActivity.Companion.start(101, 1, new IdCardScanCallback(this.activity));
        return Unit.INSTANCE;
    }
}
