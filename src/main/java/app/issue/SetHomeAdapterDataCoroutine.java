/*
 * Final step of the home-screen load: it receives the grouped IssueAdapterModel list built by
 * QueryRandomDataCoroutine through runMain. It puts that list into the activity's adapter and then
 * dismisses the activity's dialog. The adapter field must already be set, or the step throws
 * before it reaches the dialog. create copies the activity and the list into a fresh instance, and
 * invoke runs it.
 */
package app.issue;

import com.dalverio.survey.ui.components.issue.IssueHomeActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.survey.adapter2.IssueAdapterModel;
import v8.e_2;

import java.util.List;

@DebugMetadata(c = "com.dalverio.survey.ui.components.issue.IssueHomeActivity$queryRandomData$1$2", f = "IssueHomeActivity.kt", l = {}, m = "invokeSuspend")
public final class SetHomeAdapterDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IssueHomeActivity this$0;
    // This list is handed to the adapter itself rather than copied, so later changes to it show in
    // the adapter.
    public final List<IssueAdapterModel> $models;

    public SetHomeAdapterDataCoroutine(IssueHomeActivity issueHomeActivity, List<IssueAdapterModel> models, Continuation<? super SetHomeAdapterDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = issueHomeActivity;
        this.$models = models;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetHomeAdapterDataCoroutine(this.this$0, this.$models, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SetHomeAdapterDataCoroutine) (Object) create(obj, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.blankj.utilcode.util.f_2.w(obj);
        BaseQuickAdapter adapter = this.this$0.adapter;
        // A null adapter ends the run with throw null, and then dismissDialog below is skipped.
        if (adapter == null) {
            e_2.t("adapter");
            throw null;
        }
        // BaseQuickAdapter.setNewInstance uses the given list as its data and refreshes the whole
        // view.
        adapter.setNewInstance(this.$models);
        // Called only after the data is in place, so the dialog stays open until the list is
        // shown.
        this.this$0.dismissDialog();
        return Unit.INSTANCE;
    }
}
