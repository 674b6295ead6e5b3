/*
 * Created by Survey2HouseChangeHandler with one Survey2Fragment and the newly chosen
 * HouseIndexItem, and passed to its warning dialog. Every file path in b is built from
 * String.valueOf of the same registNo read from the activity view model, so all four deletions
 * target one registration.
 */
package app.survey.callbacks;

import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.logic.model.response.HouseIndexItem;
import com.dalverio.survey.ui.components.task.survey.Survey2Fragment;

import java.io.File;
import java.util.Objects;

public final class Survey2ClearHouseAction extends tc.j_2 implements sc.a_2 {
    public final HouseIndexItem $houseItem;
    public final Survey2Fragment fragment;

    public Survey2ClearHouseAction(Survey2Fragment survey2Fragment, HouseIndexItem houseIndexItem) {
        super(0);
        fragment = survey2Fragment;
        $houseItem = houseIndexItem;
    }

    /**
     * Runs after a household switch: deletes the cached files for the current registration number
     * and stores the new house item in the shared view model and through SaveHouseIndexItemAction.
     */
    @Override
    public Object b() {
        Survey2Fragment survey2Fragment = this.fragment;
        int i = Survey2Fragment.MARKER;
        File file = SurveyFilePaths.getCunlanFile(String.valueOf(survey2Fragment.getActivityViewModel().registNo.d()));
        // The Cunlan and house-info files are deleted only if they exist, while the ds and public
        // files are deleted without a check. File.delete returns false on a missing file rather
        // than throwing, so neither form fails when the file is absent.
        if (file.exists()) {
            file.delete();
        }
        // The new item is handed to selectedHouseIndexItem before the save coroutine starts, so
        // the shared selection changes even while the save is still running.
        this.fragment.getActivityViewModel().selectedHouseIndexItem.k(this.$houseItem);
        BankSelectViewModel viewModel = this.fragment.getViewModel();
        String regisNo = String.valueOf(this.fragment.getActivityViewModel().registNo.d());
        HouseIndexItem indexItem = this.$houseItem;
        // Fails with NullPointerException before any coroutine is launched if the fragment
        // supplies no view model.
        Objects.requireNonNull(viewModel);
        v8.e_2.h(regisNo, "regisNo");
        v8.e_2.h(indexItem, "indexItem");
        // An empty context means the save uses the view model scope's own dispatcher and is
        // cancelled when that view model is cleared. b returns without waiting for the save to
        // finish.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveHouseIndexItemAction(regisNo, indexItem, null));
        File file2 = SurveyFilePaths.getHouseInfoFile(String.valueOf(this.fragment.getActivityViewModel().registNo.d()));
        if (file2.exists()) {
            file2.delete();
        }
        SurveyFilePaths.getDsFile(String.valueOf(this.fragment.getActivityViewModel().registNo.d())).delete();
        SurveyFilePaths.getPublicFile(String.valueOf(this.fragment.getActivityViewModel().registNo.d())).delete();
        return jc.m_2.a;
    }
}
