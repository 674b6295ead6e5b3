/*
 * Keeps the task list dialog's filter views as final fields, all handed in already found; getRoot
 * returns the LinearLayoutCompat root. The two time views are stored twice, once under their
 * button names and once under the picker names, so each pair holds one and the same object.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for dialog_task_list: the filter fields of the task list dialog. getRoot returns
 * the LinearLayoutCompat root.
 */
public final class DialogTaskListBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * btnDone is the only real Button; the two time "buttons" are TextViews, so only TextView
     * methods reach them without a cast.
     */
    @NonNull
    public final Button btnDone;

    @NonNull
    public final TextView btnEndTime;

    @NonNull
    public final TextView btnStartTime;

    /** btnEndTime and btnStartTime under the names the time picker listeners use. */
    @NonNull
    public final TextView endTimeView, startTimeView;

    @NonNull
    public final EditText etInsuredName;

    @NonNull
    public final EditText etRegistNo;

    public DialogTaskListBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull Button btnDone,
                                 @NonNull TextView btnEndTime, @NonNull TextView btnStartTime,
                                 @NonNull EditText etInsuredName, @NonNull EditText etRegistNo) {
        this.rootLayout = rootLayout;
        this.btnDone = btnDone;
        this.btnEndTime = btnEndTime;
        this.btnStartTime = btnStartTime;
        // These are the same references as btnEndTime and btnStartTime, not new views: text set
        // through either name shows in the one on-screen field.
        this.endTimeView = btnEndTime;
        this.startTimeView = btnStartTime;
        this.etInsuredName = etInsuredName;
        this.etRegistNo = etRegistNo;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
