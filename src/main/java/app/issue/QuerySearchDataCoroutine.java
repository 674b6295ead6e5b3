/*
 * Runs a keyword search for the issue search screen. It calls searchIssues on the DAO held by the
 * activity's dao$delegate, then passes the result list to SetSearchAdapterDataCoroutine through
 * the activity's runMain. The keyword is captured as given; SearchTextChangeHandler supplies it
 * already wrapped in % signs. create copies the activity and keyword into a fresh instance, and
 * invoke runs that instance.
 */
package app.issue;

import com.dalverio.survey.ui.components.issue.IssueSearchActivity;

import app.dao.IssueDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dalverio.survey.ui.components.issue.IssueSearchActivity$queryData$1", f = "IssueSearchActivity.kt", l = {}, m = "invokeSuspend")
public final class QuerySearchDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IssueSearchActivity this$0;
    // Used as-is as the search argument; no wildcards or escaping are added here.
    public final String $keyword;

    public QuerySearchDataCoroutine(IssueSearchActivity issueSearchActivity, String str, Continuation<? super QuerySearchDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = issueSearchActivity;
        this.$keyword = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QuerySearchDataCoroutine(this.this$0, this.$keyword, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((QuerySearchDataCoroutine) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.blankj.utilcode.util.f_2.w(obj);
        // Reading dao$delegate.getValue() creates the DAO on first access, if it does not exist
        // yet, and returns the same one afterwards.
        this.this$0.runMain(new SetSearchAdapterDataCoroutine(this.this$0, ((IssueDao) this.this$0.dao$delegate.getValue()).searchIssues(this.$keyword), (Continuation<? super SetSearchAdapterDataCoroutine>) null));
        return Unit.INSTANCE;
    }
}
