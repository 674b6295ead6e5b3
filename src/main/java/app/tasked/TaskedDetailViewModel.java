/*
 * Holds the state of one task's detail screen: the task's registNo, progress and download flags,
 * and pairs of trigger and result LiveData. Setting a trigger makes its switchMap call a
 * TaskDataSource of the matching kind, which starts a fresh IO request whose LiveData becomes the
 * result's source. registNo must be assigned before any trigger is set or any PDF is downloaded,
 * since every request reads it through getRegistNo.
 */
package app.tasked;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.logic.model.bean.TaskDetailBean;
import com.dalverio.survey.logic.model.response.CollectResponse;
import com.dalverio.survey.logic.model.response.MiniFillImage;
import com.dalverio.survey.logic.model.response.TaskStatus;
import com.dalverio.survey.logic.model.response.TaskedSubmitResponse;

import kotlin.Result;

import kotlinx.coroutines.BuildersKt;

import v8.Intrinsics;

import java.util.List;

public final class TaskedDetailViewModel extends ViewModel {
    /**
     * While this is false, refreshImages also launches SearchImageFromMiniCoroutine.
     */
    public boolean loaded;
    public String registNo;
    /**
     * Set true by DownloadPdfJob after the apply PDF is copied (any flag other than "00");
     * downloadFlag2 is set the same way for the record PDF ("00").
     */
    public MutableLiveData<Boolean> downloadFlag1 = new MutableLiveData<>(Boolean.FALSE);
    public MutableLiveData<Boolean> downloadFlag2 = new MutableLiveData<>(Boolean.FALSE);
    public String damageAddressCache = "";

    public String policyNoCache = "";
    /**
     * Starts unset; downloadPdf sets it true via setValue and DownloadPdfJob posts false when it
     * finishes.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Object> submitTrigger = new MutableLiveData<>();
    public final MutableLiveData<Object> detailTrigger = new MutableLiveData<>();
    public final MutableLiveData<Object> addressTrigger = new MutableLiveData<>();
    public final MutableLiveData<Object> collectTrigger = new MutableLiveData<>();
    public LiveData<Result<TaskedSubmitResponse>> submitResult = Transformations.switchMap(this.submitTrigger, new TaskDataSource(this, 0));

    public LiveData<Result<TaskDetailBean>> taskDetail = Transformations.switchMap(this.detailTrigger, new TaskDataSource(this, 1));

    /**
     * Its request reads the policy number from taskDetail, so addressTrigger should fire only
     * after taskDetail has a value.
     */
    public LiveData<Result<String>> damageAddress = Transformations.switchMap(this.addressTrigger, new TaskDataSource(this, 2));

    public LiveData<Result<CollectResponse>> collectResult = Transformations.switchMap(this.collectTrigger, new TaskDataSource(this, 3));

    public MutableLiveData<Object> statusTrigger = new MutableLiveData<>();

    public LiveData<Result<TaskStatus>> taskStatus = Transformations.switchMap(this.statusTrigger, new TaskDataSource(this, 4));
    public final MutableLiveData<Object> imagesTrigger = new MutableLiveData<>();
    public LiveData<Result<List<Image>>> images = Transformations.switchMap(this.imagesTrigger, new TaskDataSource(this, 5));
    public final MutableLiveData<Object> miniTrigger = new MutableLiveData<>();
    public LiveData<Result<List<Image>>> miniImages = Transformations.switchMap(this.miniTrigger, new TaskDataSource(this, 6));
    public final MutableLiveData<Object> imageTrigger = new MutableLiveData<>();
    /**
     * imageResult uses kind 7, which has no case of its own and takes TaskDataSource's default
     * branch.
     */
    public LiveData<Result<List<Image>>> imageResult = Transformations.switchMap(this.imageTrigger, new TaskDataSource(this, 7));
    public final MutableLiveData<List<MiniFillImage>> miniFillImages = new MutableLiveData<>();

    public final void downloadPdf(String remark, String switchRemark) {
        this.loading.setValue(Boolean.TRUE);
        // remark is passed as the file id and switchRemark as the flag, so a switchRemark of "00"
        // picks the record PDF.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DownloadPdfJob(remark, switchRemark, this, null));
    }

    public final void refreshImages() {
        // Re-emitting the current value makes the switchMap sources reload
        this.imagesTrigger.setValue(this.imagesTrigger.getValue());
        this.miniTrigger.setValue(this.miniTrigger.getValue());
        this.imageTrigger.setValue(this.imageTrigger.getValue());
        if (!this.loaded) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SearchImageFromMiniCoroutine(this, null));
        }
    }

    /** The key the task's PDFs are saved under (see DownloadPdfJob): the registNo. */
    public final String fileKey() {
        return getRegistNo();
    }

    public final String getRegistNo() {
        String registNo = this.registNo;
        // Mimics a Kotlin lateinit property: reading registNo before it is assigned throws
        // UninitializedPropertyAccessException.
        if (registNo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("registNo");
            throw null;
        }
        return registNo;
    }
}
