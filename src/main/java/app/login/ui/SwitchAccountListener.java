/*
 * Handles the account-switch list. An item click hands the chosen user to
 * SwitchAccountActivity.callback and closes the screen, a() asks for confirmation before deleting
 * that user, and onChanged consumes LiveData results. Type 0 fills the adapter with a loaded user
 * list; any other type reloads users after a delete.
 */
package app.login.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.survey.logic.model.entity.User;
import com.dalverio.survey.ui.components.login.SwitchAccountActivity;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import app.ui.callback.j2_2;

public final class SwitchAccountListener implements Observer<Object>, OnItemClickListener, l7.c_2 {

    /**
     * 0 for the list result; any other value, such as the 3 used by DeleteUserAction, triggers a
     * reload.
     */
    public final int type;

    public final SwitchAccountActivity activity;

    public SwitchAccountListener(SwitchAccountActivity switchAccountActivity, int i) {

        this.type = i;

        this.activity = switchAccountActivity;
    }

    @Override
    public boolean a(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        // Position i indexes the adapter's current data, so it must lie within that list's bounds.
        User user = (User) activity.getAdapter().getData().get(i);
        PopupUtilsKt.showDialog(activity, null,
                j2_2.a("\u786e\u8ba4\u5220\u9664", user.getUserCode(), "\u7684\u767b\u5f55\u4fe1\u606f\u5417?"),
                "\u5220\u9664", null, false, false, false, false, null, null, new DeleteUserAction(activity, user), 1017);
        // Returning true reports the event as handled.
        return true;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (type) {
            case 0: {
                kotlin.Result result = (kotlin.Result) obj;
                // The list is replaced only when jc.g_2.value(result) is not a jc.g_2.a_2. Otherwise the
                // current list stays.
                if (!(jc.g_2.value(result) instanceof kotlin.Result.Failure)) {
                    com.chad.library.adapter.base.BaseQuickAdapter adapter = activity.getAdapter();
                    Object value = jc.g_2.value(result);
                    adapter.setNewInstance((List) (value instanceof kotlin.Result.Failure ? null : value));
                }
                return;
            }
            default: {
                kotlin.Result result = (kotlin.Result) obj;
                if (!(jc.g_2.value(result) instanceof kotlin.Result.Failure)) {
                    // A failed delete leaves the list as it is; success reloads it through the
                    // activity.
                    activity.loadUsers();
                }
            }
        }
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int i) {
        User user = (User) activity.getAdapter().getData().get(i);
        kotlin.jvm.functions.Function1 onUserSelected = SwitchAccountActivity.callback;
        // The callback is static and may be unset; the activity finishes either way.
        if (onUserSelected != null) {
            onUserSelected.invoke(user);
        }
        activity.finish();
    }
}
