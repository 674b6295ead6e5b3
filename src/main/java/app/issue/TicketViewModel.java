/*
 * Holds the state for the ticket screens: a search keyword, a TicketDetail, and an Issue2Req that
 * is built lazily.
 */
package app.issue;

import androidx.lifecycle.ViewModel;

import com.dalverio.survey.logic.model.request.Issue2Req;
import com.dalverio.survey.logic.model.response.TicketDetail;

import kotlin.Lazy;
import kotlin.LazyKt;

import v8.e_2;

public final class TicketViewModel extends ViewModel {
    /**
     * Starts as an empty string rather than null.
     */
    public String keyword;

    /**
     * It has no value until it is assigned; getData throws if it is read before that.
     */
    public TicketDetail data;

    /**
     * The initializer runs on the first getIssueRequest call, and later calls return that same
     * instance, so changes to the request stay in place.
     */
    public final Lazy issueRequest$delegate;

    public TicketViewModel() {
        keyword = "";
        issueRequest$delegate = LazyKt.lazy(IssueRequestInitializer.INSTANCE);
    }

    public final TicketDetail getData() {
        TicketDetail data = this.data;
        if (data != null) {
            return data;
        }
        // A NullPointerException from throw null signals that the detail was read before it was
        // set.
        e_2.t("data");
        throw null;
    }

    /** data, under the name the detail screen's observer uses. */
    public final TicketDetail getDetail() {
        return getData();
    }

    public final Issue2Req getIssueRequest() {
        return (Issue2Req) issueRequest$delegate.getValue();
    }

    /** The same request, under the name the create screen uses. */
    public final Issue2Req getIssue2CreateReq() {
        return getIssueRequest();
    }
}
