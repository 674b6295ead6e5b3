/*
 * Click handler for a text view on the task detail fragment: when the fragment's view model holds
 * a registration number, it opens CaseActivity with that number as the registNo extra; with no
 * number the click does nothing.
 */
package app.tasked;

import android.content.Intent;
import android.widget.TextView;

import com.dalverio.survey.ui.components.task.taskDetail.CaseActivity;
import com.dalverio.survey.ui.components.tasked.TaskedDetail1Fragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class OpenCaseClickHandler extends Lambda implements Function1 {
    public final TaskedDetail1Fragment fragment;

    @Override
    public Object invoke(Object object) {
        // Holds 1 when a number is present and 0 otherwise, and is read only by the test below.
        int hasRegistNo;
        TextView it = (TextView) object;
        Intrinsics.checkNotNullParameter(it, "it");
        TaskedDetail1Fragment taskedDetail1Fragment = this.fragment;
        int fragmentCode = TaskedDetail1Fragment.fragmentCode;
        if (taskedDetail1Fragment.getViewModel().registNo != null) {
            hasRegistNo = 1;
        } else {
            hasRegistNo = 0;
        }
        if (hasRegistNo != 0) {
            Intent intent = new Intent(this.fragment.getContext(), CaseActivity.class);
            intent.putExtra("registNo", this.fragment.getViewModel().getRegistNo());
            // startActivity requires the fragment to be attached to its host at click time.
            this.fragment.startActivity(intent);
        }
        return Unit.INSTANCE;
    }

    public OpenCaseClickHandler(TaskedDetail1Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
