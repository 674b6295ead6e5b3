/*
 * Detail-view counterpart of NextOrDone. It opens the following entry with openDetail, and at the
 * end of the list it shows an error toast and stays put.
 */
package app.insurance.form;

import android.view.View;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.insurance.model.KindInfo;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NextOrLast extends Lambda implements Function1 {
    public final int position;
    public final KindInfoAdapter adapter;
    public final View view;

    public NextOrLast(int position, KindInfoAdapter adapter, View view) {
        super(1);
        this.position = position;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        Intrinsics.checkNotNullParameter((KindInfo) o, "it");

        int next = position + 1;
        // The next index is looked up in the adapter's data at callback time. With two entries and
        // position 1 there is no index 2, so the toast is shown.
        KindInfo nextInfo = (KindInfo) CollectionsKt.getOrNull(adapter.getData(), position + 1);
        if (nextInfo == null) {
            ToastHelper.Companion.showError("已经是最后一条了");
        } else {
            adapter.openDetail(view, nextInfo, next);
        }
        return Unit.INSTANCE;
    }
}
