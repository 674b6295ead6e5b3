/*
 * Carries one filtered clause list from ClauseFilterJob into MixClauseActivity. a() copies the job
 * with the same activity and list, and l() runs m() on that copy. m() changes only the activity's
 * dialog and its adapter.
 */
package app.ixnomex.handlers;

import com.dalverio.survey.logic.model.response.MixAppClause;
import com.dalverio.survey.ui.components.ixnomex.MixClauseActivity;

import java.util.List;

// Main-thread part of the clause filter: closes the dialog and shows the filtered list.
@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "com.dalverio.survey.ui.components.ixnomex.MixClauseActivity$filterResult$1$1",
    f = "MixClauseActivity.kt",
    l = {},
    m = "invokeSuspend"
)
public final class FilterResultUpdate extends oc.i_2 implements sc.p_2 {
    public final MixClauseActivity activity;
    // This is the ArrayList built by ClauseFilterJob. It holds matches in data's order and is
    // empty when no clause matched.
    public final List<MixAppClause> list;

    public FilterResultUpdate(MixClauseActivity activity, List<MixAppClause> list, kotlin.coroutines.Continuation<? super FilterResultUpdate> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new FilterResultUpdate(this.activity, this.list, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public Object l(Object scope, Object completion) {
        return ((FilterResultUpdate) (Object) a(scope, (kotlin.coroutines.Continuation) completion)).m(jc.m_2.a);
    }

    @Override
    public final Object m(Object result) {
        com.blankj.utilcode.util.f_2.w(result);
        this.activity.dismissDialog();
        // The list goes through TypeIntrinsics.asMutableList before setNewInstance. The ArrayList
        // built by ClauseFilterJob is mutable, so it passes that check.
        this.activity.getAdapter().setNewInstance(kotlin.jvm.internal.TypeIntrinsics.asMutableList(this.list));
        return jc.m_2.a;
    }
}
