/*
 * Click callback for the issue home screen: when invoked with the clicked TextView it opens the
 * in-app web view on a fixed HTTPS ticket-creation page, using the activity captured at
 * construction as the starting context.
 */
package app.issue;

import android.widget.TextView;

import com.dalverio.base.activity.WebViewActivity;
import com.dalverio.survey.ui.components.issue.IssueHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import v8.e_2;

public final class HomeCreateTicketClickHandler extends Lambda implements Function1 {
    /**
     * Set once in the constructor and used as the Context that starts the web view.
     */
    public final IssueHomeActivity $this_initListeners;

    public HomeCreateTicketClickHandler(IssueHomeActivity issueHomeActivity) {
        super(1);
        this.$this_initListeners = issueHomeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        e_2.h((TextView) obj, "it");
        // The third argument is an empty string, so only the activity and the fixed page address
        // carry information.
        WebViewActivity.Companion.start(this.$this_initListeners, "https://ticket.insurer.example:8080/web/client/createTicket", "");
        return Unit.INSTANCE;
    }
}
