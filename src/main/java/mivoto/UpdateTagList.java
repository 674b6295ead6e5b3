/*
 * End hook for a tag read: it takes the list of read numbers, drops blanks, restores the read
 * prompt, and replaces the activity's tag list before refreshing its RecyclerView.
 */
package mivoto;

import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.activity.CalnoVexActivity;
import com.dalverio.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateTagList extends Lambda implements Function1 {
    public final CalnoVexActivity activity;

    public UpdateTagList(CalnoVexActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // A frame that failed the tag check decodes to an empty number, which is no tag.
        List it = new ArrayList((List) obj);
        // Working on a copy leaves the caller's list untouched; for ["A1", "", "B2"] the result is
        // ["A1", "B2"].
        it.removeAll(Collections.singleton(""));
        Intrinsics.checkNotNullParameter(it, "it");
        CalnoVexActivity calnoVexActivity = this.activity;
        CalnoVexActivity.Companion companion = CalnoVexActivity.Companion;
        calnoVexActivity.getBleStateText().setText(this.activity.getReadPrompt());
        // An empty result still falls through, so the old tags are cleared after the error toast.
        if (it.isEmpty()) {
            ToastUtils2.Companion.showError("未读取到耳标号，请重新读取！");
        }

        this.activity.getTagList().clear();
        this.activity.getTagList().addAll(it);
        RecyclerView.Adapter adapter = this.activity.getRecyclerView().getAdapter();
        // With no adapter attached the list still changes but nothing redraws.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        return Unit.INSTANCE;
    }
}
