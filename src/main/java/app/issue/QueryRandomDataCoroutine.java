/*
 * Loads the data for the issue home screen: for each distinct issue type returned by the
 * activity's DAO, it fetches random issues of that type and wraps them in one IssueAdapterModel.
 * The finished list is passed to SetHomeAdapterDataCoroutine through the activity's runMain, which
 * fills the adapter. create makes a fresh instance bound to the same activity, and invoke chains
 * create with invokeSuspend. All DAO calls run before anything reaches the adapter.
 */
package app.issue;

import com.dalverio.survey.ui.components.issue.IssueHomeActivity;

import app.dao.IssueDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.survey.adapter2.IssueAdapterModel;

import java.util.ArrayList;
import java.util.List;

@DebugMetadata(c = "com.dalverio.survey.ui.components.issue.IssueHomeActivity$queryRandomData$1", f = "IssueHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class QueryRandomDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IssueHomeActivity this$0;

    public QueryRandomDataCoroutine(IssueHomeActivity issueHomeActivity, Continuation<? super QueryRandomDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = issueHomeActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per start keeps each run's coroutine state apart while reusing the
        // captured activity.
        return (Continuation<Unit>) (Continuation) new QueryRandomDataCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((QueryRandomDataCoroutine) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.blankj.utilcode.util.f_2.w(obj);
        // Models follow the order of getDistinctIssueTypes, one per type; for example, three types
        // give a list of three groups.
        List arrayList = new ArrayList();
        // One group of random issues per distinct issue type
        for (String typeAlias : this.this$0.getDaoDelegate().getDistinctIssueTypes()) {
            arrayList.add(new IssueAdapterModel(this.this$0.getDaoDelegate().getRandomIssuesByType(typeAlias)));
        }
        // The whole list is handed over once, after the loop, so the screen never shows a partly
        // built set of groups.
        this.this$0.runMain(new SetHomeAdapterDataCoroutine(this.this$0, arrayList, (Continuation<? super SetHomeAdapterDataCoroutine>) null));
        return Unit.INSTANCE;
    }
}
