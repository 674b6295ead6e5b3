/*
 * Button handler that asks the person list's SmartRefreshLayout to start a refresh, as if the user
 * had pulled down.
 */
package app.calnovex;

import androidx.appcompat.widget.AppCompatButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.binding.ScrollViewHolder;
import com.dalverio.survey.ui.components.calnovex.CalnoVexPersonActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshButtonClick extends Lambda implements Function1 {
    public final CalnoVexPersonActivity activity;

    public RefreshButtonClick(CalnoVexPersonActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((AppCompatButton) o, "it");
        ScrollViewHolder binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SmartRefreshLayout) binding.refreshLayout).autoRefresh();
        return Unit.INSTANCE;
    }
}
