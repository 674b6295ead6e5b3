package app.calnovex;

import com.dalverio.survey.ui.components.calnovex.CalnoVexAddPersonActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FamilyNameInput extends Lambda implements Function1 {
    public final CalnoVexAddPersonActivity activity;

    public FamilyNameInput(CalnoVexAddPersonActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        String it = (String) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // Each new text goes straight into the person. calnoVexPerson is read as a field, so it must
        // already be assigned or this throws NullPointerException.
        this.activity.getViewModel().calnoVexPerson.setFamilyName(it);
        return Unit.INSTANCE;
    }
}
