/*
 * Flips the Boolean held in the view model's toggleLiveData when a TextView is tapped, by reading
 * the current value and writing back its negation.
 */
package app.survey.callbacks;

import android.widget.TextView;

import com.dalverio.survey.ui.components.task.survey.AddDsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import v8.Intrinsics;

public final class AddDsToggleHandler extends Lambda implements Function1 {
    public final AddDsActivity activity;

    public AddDsToggleHandler(AddDsActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.h((TextView) obj, "it");
        Boolean toggled = this.activity.getViewModel().toggleLiveData.d();
        // With no current value nothing is written, so a null is never turned into true or false
        // here. Otherwise true is written back as false and false as true.
        if (toggled != null) {
            boolean it = toggled.booleanValue();
            this.activity.getViewModel().toggleLiveData.k(!it);
        }
        return Unit.INSTANCE;
    }
}
