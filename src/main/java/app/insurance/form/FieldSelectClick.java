/*
 * When a select field is clicked, this opens a single-choice popup listing the FieldData's
 * selectValues. The chosen value is handled by FieldValueSelected, which receives the same
 * SelectLayout and FieldData, so the choice can reach both the screen and the model.
 */
package app.insurance.form;

import android.content.Context;
import android.widget.TextView;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.view.SelectLayout;
import com.dalverio.insurance.model.FieldData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FieldSelectClick extends Lambda implements Function1 {
    public final Context context;
    public final FieldData data;
    public final SelectLayout layout;

    @Override
    public Object invoke(Object p1) {
        Intrinsics.checkNotNullParameter((TextView) p1, "it");
        // The context comes from the item view captured at bind time, not from the clicked
        // TextView.
        Context cxt = this.context;
        Intrinsics.checkNotNullExpressionValue(cxt, "cxt");
        PopupUtilsKt.showSingleChoiceDefault(cxt, this.data.selectValues(), false, new FieldValueSelected(this.layout, this.data), 2);
        return Unit.INSTANCE;
    }

    public FieldSelectClick(Context context, FieldData data, SelectLayout layout) {
        super(1);
        this.context = context;
        this.data = data;
        this.layout = layout;
    }
}
