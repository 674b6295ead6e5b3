/*
 * Confirm callback that deletes one user off the main thread and reloads the account list
 * afterward.
 */
package app.login.ui;

import androidx.lifecycle.CoroutineLiveDataKt;
import kotlinx.coroutines.Dispatchers;

import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.ui.components.login.SwitchAccountActivity;

public final class DeleteUserAction extends tc.j_2 implements sc.a_2 {

    public final SwitchAccountActivity activity;
    public final User user;

    public DeleteUserAction(SwitchAccountActivity switchAccountActivity, User user) {
        super(0);
        activity = switchAccountActivity;
        this.user = user;
    }

    @Override
    public Object b() {
        SwitchAccountViewModel viewModel = (SwitchAccountViewModel) activity.viewModelLazy.getValue();
        // DeleteUserTask runs on the IO dispatcher; the type 3 SwitchAccountListener takes its
        // default branch, calling loadUsers only when the result is not a kotlin.Result.Failure.
        CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new DeleteUserTask(viewModel, user, null))
                .observe(activity, new SwitchAccountListener(activity, 3));
        return jc.m_2.a;
    }
}
