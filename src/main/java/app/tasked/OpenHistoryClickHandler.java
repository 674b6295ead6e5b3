/*
 * Opens HistoryActivity from the task detail fragment when a text view is clicked, passing the
 * view model's registration number and the loss-ratio label's current text as the registNo and pfl
 * extras.
 */
package app.tasked;

import android.content.Intent;
import android.widget.TextView;

import com.dalverio.survey.ui.components.task.taskDetail.HistoryActivity;
import com.dalverio.survey.ui.components.tasked.TaskedDetail1Fragment;

import app.binding.TaskDetailBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class OpenHistoryClickHandler extends Lambda implements Function1 {
    public final TaskedDetail1Fragment fragment;

    @Override
    public Object invoke(Object object) {
        Intrinsics.checkNotNullParameter((TextView) object, "it");
        Intent intent = new Intent(this.fragment.getActivity(), HistoryActivity.class);
        int fragmentCode = TaskedDetail1Fragment.fragmentCode;
        // Unlike the case and policy handlers, no registNo check is made, so the activity opens
        // even when the number is null.
        intent.putExtra("registNo", this.fragment.getViewModel().getRegistNo());
        // The label text comes from TaskDetailObserver, so a ratio of 12.5 arrives as "12.5%".
        intent.putExtra("pfl", ((TaskDetailBinding) this.fragment.getBinding().binding).valueLossRatio.getText());
        this.fragment.startActivity(intent);
        return Unit.INSTANCE;
    }

    public OpenHistoryClickHandler(TaskedDetail1Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
