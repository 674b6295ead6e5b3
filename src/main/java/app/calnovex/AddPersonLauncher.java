/*
 * Click handler for the person list's add button. It opens CalnoVexAddPersonActivity for a result
 * with request code 0, so the result comes back to the list activity's onActivityResult.
 */
package app.calnovex;

import android.content.Intent;
import android.widget.Button;

import com.dalverio.survey.ui.components.calnovex.CalnoVexAddPersonActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPersonActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddPersonLauncher extends Lambda implements Function1 {
    public final CalnoVexPersonActivity activity;

    public AddPersonLauncher(CalnoVexPersonActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        // The button argument is only null-checked. The activity held in the field is both the
        // Intent context and the result receiver.
        Intrinsics.checkNotNullParameter((Button) o, "it");
        this.activity.startActivityForResult(new Intent(this.activity, CalnoVexAddPersonActivity.class), 0);
        return Unit.INSTANCE;
    }
}
