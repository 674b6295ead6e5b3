/*
 * Click callback for the issue home screen that, given the clicked TextView, starts
 * UseGuidActivity from the activity captured at construction.
 */
package app.issue;

import android.content.Intent;
import android.widget.TextView;

import com.dalverio.survey.ui.components.issue.IssueHomeActivity;
import com.dalverio.survey.ui.components.other.UseGuidActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import v8.e_2;

public final class HomeGuideClickHandler extends Lambda implements Function1 {
    /**
     * The host screen; it is both the Intent's package context and the caller of startActivity.
     */
    public final IssueHomeActivity $this_initListeners;

    public HomeGuideClickHandler(IssueHomeActivity issueHomeActivity) {
        super(1);
        this.$this_initListeners = issueHomeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        e_2.h((TextView) obj, "it");
        // The Intent is explicit and is started from an Activity context, so Android needs no
        // new-task flag for it.
        this.$this_initListeners.startActivity(new Intent(this.$this_initListeners, UseGuidActivity.class));
        return Unit.INSTANCE;
    }
}
