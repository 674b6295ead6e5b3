/*
 * Applies a chosen KeyValue to the assist form: the key becomes the card type in the view model's
 * addRequest, and the value is shown in the card type field.
 */
package app.survey.assist;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.survey.ui.components.other.AssistActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssistCardTypeSetter extends Lambda<Unit> implements Function1<KeyValue, Unit> {
    public final AssistActivity activity;

    public AssistCardTypeSetter(AssistActivity assistActivity) {
        super(1);
        this.activity = assistActivity;
    }

    @Override
    public Unit invoke(KeyValue keyValue) {
        KeyValue keyValue2 = keyValue;
        AssistActivity assistActivity = this.activity;
        // Key and value go to different places, so a choice with key K and value V stores K in the
        // request while the user sees V.
        assistActivity.getViewModel().addRequest.setCard_type(keyValue2.getKey());
        ((SelectLayout) this.activity.getBinding().cardTypeLayout).setText(keyValue2.getValue());
        return Unit.INSTANCE;
    }
}
