/*
 * Coroutine body that counts the current user's offline records in the app database and writes the
 * number into OverViewDialog's offlineCountView. The user is read as JSON from the surveySp
 * preferences under userInfo and parsed into User. Its user code selects the rows that are
 * counted.
 */
package app.survey.typeselect;

import android.widget.TextView;

import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.ui.view.dialog.OverViewDialog;

import app.calnovex.dao.OfflineDao;
import app.runtime.JsonUtils;
import app.runtime.PrefsUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * create and invoke each build a fresh task for the same dialog. invoke also runs invokeSuspend at
 * once with Unit, so the query and the setText happen on the calling thread before invoke returns.
 */
@DebugMetadata(c = "com.dalverio.survey.ui.view.dialog.OverViewDialog$postOfflineMessage$1", f = "OverViewDialog.kt", l = {}, m = "invokeSuspend")
public final class OverViewOfflineCountTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OverViewDialog dialog;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        com.blankj.utilcode.util.f_2.w(result);
        OfflineDao taskDao = AppDatabase.Companion.getDatabase().taskDao();
        String userJson = PrefsUtils.getString("surveySp", 0, "userInfo", "");
        // A missing preference becomes an empty string before parsing.
        Object parsed = JsonUtils.fromJson(userJson != null ? userJson : "", User.class);
        User user = (User) com.google.gson.internal.Primitives.wrap(User.class).cast(parsed);
        // With no user, String.valueOf(null) yields the text "null", so the count runs for user
        // code "null" instead of failing.
        int countOfflineByUser = taskDao.countOfflineByUser(String.valueOf(user == null ? null : user.getUserCode()));
        TextView textView = this.dialog.offlineCountView;
        if (textView != null) {
            textView.setText(String.valueOf(countOfflineByUser));
            return Unit.INSTANCE;
        }
        // If offlineCountView was never bound, an uninitialized-property exception naming
        // offlineCountTv is thrown after the query has already run.
        Intrinsics.throwUninitializedPropertyAccessException("offlineCountTv");
        throw null;
    }

    public OverViewOfflineCountTask(OverViewDialog overViewDialog, Continuation<? super OverViewOfflineCountTask> continuation) {
        super(2, (Continuation) continuation);
        this.dialog = overViewDialog;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OverViewOfflineCountTask(this.dialog, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object scope, Object continuation) {
        OverViewOfflineCountTask overViewOfflineCountTask = new OverViewOfflineCountTask(this.dialog, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // invoke always returns Unit; the result of invokeSuspend is not passed back.
        overViewOfflineCountTask.invokeSuspend(unit);
        return unit;
    }
}
