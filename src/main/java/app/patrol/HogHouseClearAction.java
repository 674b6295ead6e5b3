/*
 * Clears the current pen's count, health, type and status message to empty strings, then reports
 * the cleared pen through PigpenCallbackHolder.pigpenCallback when one is set. Next it starts
 * DeletePicsCoroutine on the IO dispatcher in the view model's scope, and finally closes the
 * screen.
 */
package app.patrol;

import com.dalverio.patrol.ui.HogHouseActivity;

public final class HogHouseClearAction extends tc.j_2 implements sc.a_2 {
    public final HogHouseActivity activity;

    public HogHouseClearAction(HogHouseActivity hogHouseActivity) {
        super(0);
        this.activity = hogHouseActivity;
    }

    @Override
    public Object b() {
        HogHouseActivity hogHouseActivity = this.activity;
        hogHouseActivity.getViewModel().getPigpen().setPigNum("");
        hogHouseActivity.getViewModel().getPigpen().setPigHealth("");
        hogHouseActivity.getViewModel().getPigpen().setPigType("");
        hogHouseActivity.getViewModel().getPigpen().setPigpenStatusMsg("");
        // The callback runs before finish, so a listener sees the already-cleared values.
        kotlin.jvm.functions.Function1 callback = PigpenCallbackHolder.pigpenCallback;
        if (callback != null) {
            callback.invoke(hogHouseActivity.getViewModel().getPigpen());
        }
        HogHouseViewModel viewModel = hogHouseActivity.getViewModel();
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeletePicsCoroutine(viewModel, null));
        hogHouseActivity.finish();
        return jc.m_2.a;
    }
}
