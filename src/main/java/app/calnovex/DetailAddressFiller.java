/*
 * Scan callback for the person list screen. It copies the address recognised by the ID OCR into
 * the binding's button view, which is used here as an EditText.
 */
package app.calnovex;

import android.widget.EditText;

import app.binding.ScrollViewHolder;
import com.dalverio.base.utils.IdBankScanTransActivity;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPersonActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DetailAddressFiller extends Lambda implements Function1 {
    public final CalnoVexPersonActivity activity;

    public DetailAddressFiller(CalnoVexPersonActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        IdBankScanTransActivity.OcrResult it = (IdBankScanTransActivity.OcrResult) o;
        Intrinsics.checkNotNullParameter(it, "it");
        // The binding is read when the result arrives, not when the scan starts. If it is still
        // unset, this throws UninitializedPropertyAccessException.
        ScrollViewHolder binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((EditText) binding.button).setText(it.getAddress());
        return Unit.INSTANCE;
    }
}
