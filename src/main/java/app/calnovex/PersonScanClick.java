/*
 * Click handler for the person list screen's scan icon. It starts an ID card scan and routes the
 * OCR result to DetailAddressFiller, which writes the address into that screen's input.
 */
package app.calnovex;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPersonActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PersonScanClick extends Lambda implements Function1 {
    public final CalnoVexPersonActivity activity;

    public PersonScanClick(CalnoVexPersonActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((AppCompatImageView) o, "it");
        IdBankScanTransActivity.Companion.start(101, 1, new DetailAddressFiller(this.activity));
        return Unit.INSTANCE;
    }
}
