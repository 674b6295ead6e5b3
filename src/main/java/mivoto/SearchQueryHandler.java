/*
 * Runs a tips query for each keyword string it receives and routes the result to a
 * CallbackDispatcher bound to the MivoToActivity.
 */
package mivoto;

import app.api.Networks;

import app.ui.callback.CallbackDispatcher;

import kotlinx.coroutines.Dispatchers;

import com.dalverio.base.activity.MivoToActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchQueryHandler extends Lambda implements Function1 {
    public final MivoToActivity activity;

    public SearchQueryHandler(MivoToActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        String keywords = (String) obj;
        // A null keyword throws here, before any query starts.
        Intrinsics.checkNotNullParameter(keywords, "it");
        int companion = MivoToActivity.Companion;
        // QueryTipsCoroutine runs on the IO dispatcher; the activity is passed to observe along
        // with the dispatcher that handles the result.
        Networks.fire(Dispatchers.getIO(), new QueryTipsCoroutine(keywords, null)).observe(this.activity, new CallbackDispatcher(this.activity));
        return Unit.INSTANCE;
    }
}
