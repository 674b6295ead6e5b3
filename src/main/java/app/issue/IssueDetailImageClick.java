/*
 * Single-argument callback that ignores its argument and opens the picture picker through
 * PicturePickerActivity.Launcher.startWithDefaults. It passes the static
 * PicturePickerActivity.launcher and a new PicSelectHandler bound to the detail activity, then
 * returns Unit.
 */
package app.issue;

import com.dalverio.base.utils.PicturePickerActivity;
import com.dalverio.survey.ui.components.issue.Issue2DetailActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IssueDetailImageClick extends Lambda implements Function1 {
    public final Issue2DetailActivity activity;

    @Override
    public Object invoke(Object view) {
        PicturePickerActivity.Launcher.startWithDefaults(
                PicturePickerActivity.launcher,
                1,
                false,
                null,
                new PicSelectHandler(activity),
                6
        );
        return Unit.INSTANCE;
    }

    public IssueDetailImageClick(Issue2DetailActivity activity) {
        super(1);
        this.activity = activity;
    }
}
