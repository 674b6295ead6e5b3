/*
 * Callback fired when the editor finishes an entry. It opens the editor for the following entry,
 * or reports completion once the end of the list is reached.
 */
package app.insurance.form;

import android.view.View;

import com.dalverio.insurance.model.KindInfo;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NextOrDone extends Lambda implements Function1 {
    public final int position;
    public final KindInfoAdapter adapter;
    public final View view;

    public NextOrDone(int position, KindInfoAdapter adapter, View view) {
        super(1);
        this.position = position;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((KindInfo) o, "it");

        int next = position + 1;
        // getOrNull returns null instead of throwing, so with three entries and position 2, the
        // lookup of index 3 ends the chain. onFinished may be null, in which case nothing happens.
        KindInfo nextInfo = (KindInfo) CollectionsKt.getOrNull(adapter.getData(), position + 1);
        if (nextInfo == null) {
            // 已是最后一条，通知全部完成
            Function1<Unit, Unit> onFinished = adapter.onFinished;
            if (onFinished != null)
                onFinished.invoke(Unit.INSTANCE);
        } else {
            adapter.openEditor(view, nextInfo, next);
        }
        return Unit.INSTANCE;
    }
}
