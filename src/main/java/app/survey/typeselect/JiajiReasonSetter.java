/*
 * Stores the given string as the fragment's reason, which JiajiDialogClickListener later checks
 * against minLength and passes to onConfirm. Each call replaces the previous reason rather than
 * appending to it.
 */
package app.survey.typeselect;

import com.dalverio.survey.ui.view.dialog.JiajiDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class JiajiReasonSetter extends Lambda implements Function1 {
    public final JiajiDialogFragment fragment;

    public JiajiReasonSetter(JiajiDialogFragment jiajiDialogFragment) {
        super(1);
        this.fragment = jiajiDialogFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        String str = (String) value;
        Intrinsics.checkNotNullParameter(str, "it");
        this.fragment.reason = str;
        return Unit.INSTANCE;
    }
}
