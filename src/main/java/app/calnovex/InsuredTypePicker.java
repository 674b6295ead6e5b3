/*
 * Click handler for the insured-type field that opens a single-choice popup over the
 * KeyValueKt.getTBLXData list.
 */
package app.calnovex;

import android.widget.TextView;

import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.ui.components.calnovex.CalnoVexAddPersonActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InsuredTypePicker extends Lambda implements Function1 {
    public final CalnoVexAddPersonActivity activity;

    public InsuredTypePicker(CalnoVexAddPersonActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        TextView it = (TextView) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The tapped TextView is passed to InsuredTypeSelected so the chosen entry's value can be
        // shown in that same view.
        PopupUtilsKt.showSingleChoiceDefault(this.activity, KeyValueKt.getTBLXData(), false, new InsuredTypeSelected(this.activity, it), 2);
        return Unit.INSTANCE;
    }
}
