/*
 * Installed by SubscribeCalnoVexCallback as BleManager's start hook; each call puts the activity's
 * reading text into the state view.
 */
package mivoto;

import com.dalverio.base.activity.CalnoVexActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowCalnoVexText extends Lambda implements Function1 {
    public final CalnoVexActivity activity;

    public ShowCalnoVexText(CalnoVexActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The Unit argument carries no data but must not be null.
        Intrinsics.checkNotNullParameter((Unit) obj, "it");
        CalnoVexActivity calnoVexActivity = this.activity;
        CalnoVexActivity.Companion companion = CalnoVexActivity.Companion;
        // UpdateTagList, the matching end hook, sets the read prompt back.
        calnoVexActivity.getBleStateText().setText(this.activity.getReadingText());
        return Unit.INSTANCE;
    }
}
