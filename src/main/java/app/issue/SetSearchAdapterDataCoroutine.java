/*
 * Final step of a search on the issue search screen: it receives the matching Issue list from
 * QuerySearchDataCoroutine through runMain and gives it to the activity's adapter. Unlike the
 * home-screen step, it dismisses no dialog. The adapter field must already be set. create copies
 * the activity and the list into a fresh instance, and invoke runs it.
 */
package app.issue;

import com.dalverio.base.entity.Issue;
import com.dalverio.survey.ui.components.issue.IssueSearchActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import v8.e_2;

import java.util.List;

@DebugMetadata(c = "com.dalverio.survey.ui.components.issue.IssueSearchActivity$queryData$1$1", f = "IssueSearchActivity.kt", l = {}, m = "invokeSuspend")
public final class SetSearchAdapterDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IssueSearchActivity this$0;
    // May be empty when nothing matches; an empty result simply leaves the list showing no rows.
    public final List<Issue> $issues;

    public SetSearchAdapterDataCoroutine(IssueSearchActivity issueSearchActivity, List<Issue> issues, Continuation<? super SetSearchAdapterDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = issueSearchActivity;
        this.$issues = issues;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetSearchAdapterDataCoroutine(this.this$0, this.$issues, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetSearchAdapterDataCoroutine) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.blankj.utilcode.util.f_2.w(obj);
        BaseQuickAdapter adapter = this.this$0.adapter;
        // If the adapter was never assigned, this ends with throw null, which raises
        // NullPointerException.
        if (adapter == null) {
            e_2.t("adapter");
            throw null;
        }
        // Each search result replaces the whole list rather than adding to it, so only the latest
        // query's issues are shown.
        adapter.setNewInstance(this.$issues);
        return Unit.INSTANCE;
    }
}
