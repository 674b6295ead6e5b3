/*
 * Single-argument callback that empties the search input of a MivoToActivity; the TextView it
 * receives is cast but not used.
 */
package mivoto;

import android.widget.TextView;

import com.dalverio.base.activity.MivoToActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearSearchText extends Lambda implements Function1 {
    public final MivoToActivity activity;

    public ClearSearchText(MivoToActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        TextView view = (TextView) obj;
        MivoToActivity activity = this.activity;
        int companion = MivoToActivity.Companion;
        activity.getInput().setText("");
        // Returning Unit.INSTANCE satisfies the Function1 contract; callers get no value from this
        // handler.
        return Unit.INSTANCE;
    }
}
