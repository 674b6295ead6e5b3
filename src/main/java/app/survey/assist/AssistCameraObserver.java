/*
 * Serves an assist form screen in two roles. Its c method re-posts the four LiveData triggers of
 * the AssistViewModel. Its onChanged handles values whose meaning depends on step. Steps 1 to 4
 * each take an image-list result and stop the refresh indicator. They then prepend a fixed Image
 * entry, install the list in the matching adapter1 to adapter4 and call upload on that adapter.
 * Any other step reads the value as a Boolean outcome: the dialog is dismissed, and on true the
 * activity returns result code 200 and finishes. The four image branches differ only in which
 * adapter they use.
 */
package app.survey.assist;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;
import com.dalverio.survey.ui.components.other.AssistActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public final class AssistCameraObserver implements Observer, zb.f_2 {
    public final int step;
    public final AssistActivity activity;

    public AssistCameraObserver(AssistActivity assistActivity, int i) {
        this.step = i;
        this.activity = assistActivity;
    }

    @Override
    public void c(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // AssistTypeRequester never reads the trigger value, so posting the current value, even
        // null, is enough to make each switchMap issue its request again. postValue may also be
        // called off the main thread.
        AssistActivity assistActivity = this.activity;
        AssistViewModel viewModel = assistActivity.getViewModel();
        // Re-setting each trigger's current value reloads the image groups.
        MutableLiveData<Object> trigger1 = viewModel.trigger1;
        trigger1.postValue(trigger1.getValue());
        MutableLiveData<Object> trigger2 = viewModel.trigger2;
        trigger2.postValue(trigger2.getValue());
        MutableLiveData<Object> trigger3 = viewModel.trigger3;
        trigger3.postValue(trigger3.getValue());
        MutableLiveData<Object> trigger4 = viewModel.trigger4;
        trigger4.postValue(trigger4.getValue());
    }

    @Override
    public void onChanged(Object obj) {
        List list;
        switch (this.step) {
            case 1:
                AssistActivity assistActivity = this.activity;
                kotlin.Result result = (kotlin.Result) obj;
                ((SmartRefreshLayout) assistActivity.getBinding().refreshLayout).finishRefresh();
                // The refresh indicator was stopped above, before the result is checked, so it
                // stops on failure as well. A failed or null result then returns and leaves
                // adapter1 as it was.
                Object obj2 = jc.g_2.value(result);
                list = obj2 instanceof kotlin.Result.Failure ? null : (List) obj2;
                if (list == null) {
                    return;
                }
                // asMutableList casts instead of copying, so the extra entry is added to the list
                // held inside the result itself.
                List images1 = kotlin.jvm.internal.TypeIntrinsics.asMutableList(list);
                // The entry at index 0 moves each fetched image one position along; three fetched
                // images become adapter positions 1 to 3.
                images1.add(0, new Image(-1, false, 2, null));
                BaseQuickAdapter baseListAdapter = assistActivity.adapter1;
                baseListAdapter.setNewInstance(images1);
                CameraImageAdapter cameraImageAdapter = assistActivity.adapter1;
                // upload runs only after the new list, including the prepended entry, is
                // installed.
                cameraImageAdapter.upload();
                return;
            // Same steps as step 1, applied to adapter2.
            case 2:
                AssistActivity assistActivity2 = this.activity;
                kotlin.Result result2 = (kotlin.Result) obj;
                ((SmartRefreshLayout) assistActivity2.getBinding().refreshLayout).finishRefresh();
                Object obj3 = jc.g_2.value(result2);
                list = obj3 instanceof kotlin.Result.Failure ? null : (List) obj3;
                if (list == null) {
                    return;
                }
                List images2 = kotlin.jvm.internal.TypeIntrinsics.asMutableList(list);
                images2.add(0, new Image(-1, false, 2, null));
                BaseQuickAdapter baseListAdapter2 = assistActivity2.adapter2;
                baseListAdapter2.setNewInstance(images2);
                CameraImageAdapter cameraImageAdapter2 = assistActivity2.adapter2;
                cameraImageAdapter2.upload();
                return;
            // Same steps as step 1, applied to adapter3.
            case 3:
                AssistActivity assistActivity3 = this.activity;
                kotlin.Result result3 = (kotlin.Result) obj;
                ((SmartRefreshLayout) assistActivity3.getBinding().refreshLayout).finishRefresh();
                Object obj4 = jc.g_2.value(result3);
                list = obj4 instanceof kotlin.Result.Failure ? null : (List) obj4;
                if (list == null) {
                    return;
                }
                List images3 = kotlin.jvm.internal.TypeIntrinsics.asMutableList(list);
                images3.add(0, new Image(-1, false, 2, null));
                BaseQuickAdapter baseListAdapter3 = assistActivity3.adapter3;
                baseListAdapter3.setNewInstance(images3);
                CameraImageAdapter cameraImageAdapter3 = assistActivity3.adapter3;
                cameraImageAdapter3.upload();
                return;
            // Same steps as step 1, applied to adapter4.
            case 4:
                AssistActivity assistActivity4 = this.activity;
                kotlin.Result result4 = (kotlin.Result) obj;
                ((SmartRefreshLayout) assistActivity4.getBinding().refreshLayout).finishRefresh();
                Object obj5 = jc.g_2.value(result4);
                list = obj5 instanceof kotlin.Result.Failure ? null : (List) obj5;
                if (list == null) {
                    return;
                }
                List images4 = kotlin.jvm.internal.TypeIntrinsics.asMutableList(list);
                images4.add(0, new Image(-1, false, 2, null));
                BaseQuickAdapter baseListAdapter4 = assistActivity4.adapter4;
                baseListAdapter4.setNewInstance(images4);
                CameraImageAdapter cameraImageAdapter4 = assistActivity4.adapter4;
                cameraImageAdapter4.upload();
                return;
            // Any step other than 1 to 4 lands here. The dialog is dismissed on both outcomes, but
            // only true sets result 200 and finishes, so false leaves the user on the form.
            default:
                AssistActivity assistActivity5 = this.activity;
                Boolean bool = (Boolean) obj;
                assistActivity5.dismissDialog();
                if (bool.booleanValue()) {
                    assistActivity5.setResult(200);
                    assistActivity5.finish();
                    return;
                }
                return;
        }
    }
}
