/*
 * Filters MixClauseActivity's clause list against a query string. a() builds a fresh
 * ClauseFilterJob with the same activity and query, and l() builds one and runs m() on it. m()
 * walks owner.data and keeps the matching clauses in their original order. It then passes the
 * list, wrapped in a FilterResultUpdate, to runMain, so this body never touches the adapter
 * itself.
 */
package app.ixnomex.handlers;

import com.dalverio.survey.logic.model.response.MixAppClause;
import com.dalverio.survey.ui.components.ixnomex.MixClauseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Coroutine body of MixClauseActivity.filterResult: keeps the clauses whose version name
// contains every character of the query and hands the result to the main thread.
@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "com.dalverio.survey.ui.components.ixnomex.MixClauseActivity$filterResult$1",
    f = "MixClauseActivity.kt",
    l = {},
    m = "invokeSuspend"
)
public final class ClauseFilterJob extends oc.i_2 implements sc.p_2 {
    public final MixClauseActivity activity;
    // The query is matched character by character, not as a substring. Order and repeats are
    // ignored, so "ab" and "ba" select the same clauses.
    public final String query;

    public ClauseFilterJob(MixClauseActivity activity, String query, kotlin.coroutines.Continuation<? super ClauseFilterJob> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> a(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ClauseFilterJob(this.activity, this.query, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public Object l(Object scope, Object completion) {
        return ((ClauseFilterJob) (Object) a(scope, (kotlin.coroutines.Continuation) completion)).m(jc.m_2.a);
    }

    @Override
    public final Object m(Object result) {
        com.blankj.utilcode.util.f_2.w(result);
        MixClauseActivity owner = this.activity;
        String queryText = this.query;
        Iterable clauses = owner.data;
        // The activity's data list must be set before filtering. If it is null, the job ends when
        // throw null raises a NullPointerException, and no result is posted.
        if (clauses == null) {
            v8.e_2.t("data");
            throw null;
        }
        String pattern = queryText;
        String chars = pattern;
        Collection matched = new ArrayList();
        for (Object element : clauses) {
            MixAppClause clause = (MixAppClause) element;
            // containsAll only becomes true when the scan runs past the last query character. An
            // empty query therefore matches every clause.
            boolean containsAll = false;
            String text = chars;
            int i = 0;
            // every query character has to occur in the version name
            while (true) {
                if (i < text.length()) {
                    char ch = text.charAt(i);
                    int next = i + 1;
                    // The false argument is ignoreCase, so matching is case-sensitive: a query "A"
                    // does not keep a clause whose version name is "abc".
                    if (kotlin.text.StringsKt.contains(clause.getVersionname(), ch, false)) {
                        i = next;
                    } else {
                        // At the first character missing from the version name, the scan stops and
                        // the clause is left out.
                        break;
                    }
                } else {
                    containsAll = true;
                    break;
                }
            }
            if (containsAll) {
                matched.add(element);
            }
        }
        // The result keeps the clauses in data's order and may be empty when nothing matched.
        List filterResult = (List) matched;
        MixClauseActivity mixClauseActivity = owner;
        mixClauseActivity.runMain(new FilterResultUpdate(mixClauseActivity, filterResult, null));
        return jc.m_2.a;
    }
}
