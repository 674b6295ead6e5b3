/*
 * Opens a single-choice popup listing the app ID types from KeyValueKt and passes the user's
 * choice to an AssistCardTypeSetter bound to the same activity.
 */
package app.survey.assist;

import android.widget.TextView;

import com.dalverio.base.model.KeyValueKt;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.ui.components.other.AssistActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssistCardTypeClickListener extends Lambda<Unit> implements Function1<TextView, Unit> {
    public final AssistActivity activity;

    public AssistCardTypeClickListener(AssistActivity assistActivity) {
        super(1);
        this.activity = assistActivity;
    }

    @Override
    public Unit invoke(TextView textView) {
        // The clicked TextView is not read; a fresh AssistCardTypeSetter is built on every call.
        PopupUtilsKt.showSingleChoiceDefault(this.activity, KeyValueKt.getAppIdType(), false, new AssistCardTypeSetter(this.activity), 2);
        return Unit.INSTANCE;
    }
}
