/*
 * Holds the state shared by the screens of one case, keyed by regisNo, and exposes its requests as
 * live data. Setting triggerLoad starts three switchMap chains through RemoteViewModelSource kinds
 * 0, 2 and 3, which run RemoteDataCoroutine, LocalCaseContinuation and LocalPolicyFetch for the
 * current regisNo. Setting remoteResultSource starts kind 1, which sends the given RemoteResponse.
 * finishUpload feeds the stored response into that second chain, and loadSignImages reads saved
 * signature images from the local database into the five signImage fields.
 */
package remote.task;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.dao.ImageDao;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.AppDatabase;
import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.logic.model.response.PolicyInfoResponse;
import com.dalverio.survey.logic.model.response.RemoteResponse;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;

import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class RemoteViewModel extends ViewModel {

    public final MutableLiveData<String> status = new MutableLiveData<>();

    /**
     * The record to be sent; finishUpload passes it to remoteResultSource only when it is
     * non-null.
     */
    public RemoteResponse response;

    /**
     * The case number that every load, uploadImage and loadSignImages read at the moment they run,
     * so it must be set before triggerLoad fires.
     */
    public String regisNo = "";
    /**
     * RemoteViewModelSource kinds 0 and 1 set this to true before their requests start; nothing in
     * this class resets it.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /** True while the form's photos are being uploaded for a submit. */
    public final MutableLiveData<Boolean> uploading = new MutableLiveData<>();
    /** Reason typed when the loss is not covered by the insurance; a submit needs it then. */
    public String notBelongReason = "";


    public String lastRegisNo = "";
    public final MutableLiveData<String> message = new MutableLiveData<>();
    /** The same live data as message (the business type), under the name the type checkboxes use. */
    public final MutableLiveData<String> selectedTypes = message;

    public final MutableLiveData<String> title = new MutableLiveData<>();

    public final MutableLiveData<String> subtitle = new MutableLiveData<>();

    public final MutableLiveData<String> hint = new MutableLiveData<>();

    public String phone = "";
    public String email = "";
    public String address = "";
    /**
     * It starts holding null, so an observer that attaches before any choice first receives null.
     */
    public MutableLiveData<AddressBook> selectedAddressBook = new MutableLiveData<>(null);
    /**
     * Any value set here reruns kinds 0, 2 and 3; the value itself is ignored.
     */
    public MutableLiveData<Object> triggerLoad = new MutableLiveData<>();
    /**
     * switchMap drops the live data of the previous request when triggerLoad changes again, so
     * only the latest fetch reaches remoteResult.
     */
    public LiveData<Result<RemoteResponse>> remoteResult =
            Transformations.switchMap(triggerLoad,
                    new RemoteViewModelSource(this, 0));

    /**
     * Input of the sending chain: each RemoteResponse set here is handed to kind 1 and sent.
     */
    public MutableLiveData<RemoteResponse> remoteResultSource = new MutableLiveData<>();
    public LiveData<Result<RemoteResponse>> remoteResultAlt =
            Transformations.switchMap(remoteResultSource, new RemoteViewModelSource(this, 1));

    /**
     * Shares triggerLoad with remoteResult, so one trigger starts this request together with the
     * other two; only kind 0 touches loading.
     */
    public final LiveData<Result<TaskDetailResponse>> taskDetailResult =
            Transformations.switchMap(triggerLoad, new RemoteViewModelSource(this, 2));

    /**
     * Also driven by triggerLoad, so it fires together with the other two requests on every
     * trigger.
     */
    public final LiveData<Result<PolicyInfoResponse>> policyInfoResult =
            Transformations.switchMap(triggerLoad, new RemoteViewModelSource(this, 3));

    /**
     * Five signature slots filled by loadSignImages: picture type "100" goes to signImage1, "150"
     * to signImage2, "300" to signImage3, "400" to signImage4 and "200" to signImage5, so the slot
     * numbers do not follow the type order.
     */
    public final MutableLiveData<Image> signImage1 = new MutableLiveData<>();
    public final MutableLiveData<Image> signImage2 = new MutableLiveData<>();
    public final MutableLiveData<Image> signImage3 = new MutableLiveData<>();
    public final MutableLiveData<Image> signImage4 = new MutableLiveData<>();
    public final MutableLiveData<Image> signImage5 = new MutableLiveData<>();

    public MutableLiveData<String> signImagePath = new MutableLiveData<>();

    /**
     * Called once every photo of a submit has been uploaded: clears the uploading flag and posts
     * the record held in response (set by the screen's submit) through remoteResultSource. Main
     * thread only, since setValue is used.
     */
    public final void finishUpload() {
        this.uploading.setValue(Boolean.FALSE);
        // With no response stored, only the flag is cleared and nothing is sent.
        if (this.response != null) {
            this.remoteResultSource.setValue(this.response);
        }
    }

    /**
     * Asks the server to delete the uploaded photo picName of this case; the page drops the photo
     * from its grid when the result arrives (see UploadImageObserver).
     */
    public final LiveData<Result<Object>> uploadImage(String picName) {
        // regisNo is read at call time, so the request targets whichever case is current then.
        return app.api.Networks.fire(Dispatchers.getIO(), new DeleteCheckImageCoroutine(this.regisNo, picName, null));
    }

    /**
     * The job runs on the IO dispatcher in viewModelScope, which cancels it when the view model is
     * cleared; results come back through postValue.
     */
    public final void loadSignImages() {
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadSignImagesCoroutine(null));
    }

    /**
     * Coroutine body for loadSignImages. invoke builds a fresh instance with the given
     * continuation and runs its body directly, returning Unit.
     */
    public final class LoadSignImagesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

        @Override
        public Object invoke(Object obj, Object obj2) {
            CoroutineScope scope = (CoroutineScope) obj;
            Continuation continuation = (Continuation) obj2;
            LoadSignImagesCoroutine coroutine = new LoadSignImagesCoroutine(continuation);
            coroutine.invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            com.blankj.utilcode.util.f_2.w(obj);

            ImageDao imageDao = AppDatabase.Companion.getDatabase().imageDao();
            // Each lookup uses the same regisNo and the fixed 6. A missing image leaves its slot's
            // earlier value untouched instead of clearing it.
            Image image = imageDao.findImageByRegistNoAndPicType2(RemoteViewModel.this.regisNo, "100", 6);
            if (image != null) {
                // postValue is used because this runs off the main thread, where setValue would
                // throw.
                RemoteViewModel.this.signImage1.postValue(image);
            }

            // Type "200" fills signImage5, not signImage2.
            Image image2 = imageDao.findImageByRegistNoAndPicType2(RemoteViewModel.this.regisNo, "200", 6);

            if (image2 != null) {
                RemoteViewModel.this.signImage5.postValue(image2);
            }
            Image image3 = imageDao.findImageByRegistNoAndPicType2(RemoteViewModel.this.regisNo, "150", 6);

            if (image3 != null) {
                RemoteViewModel.this.signImage2.postValue(image3);
            }
            Image image4 = imageDao.findImageByRegistNoAndPicType2(RemoteViewModel.this.regisNo, "300", 6);
            if (image4 != null) {
                RemoteViewModel.this.signImage3.postValue(image4);
            }
            // The five queries run one after another, so a slot may update before the later
            // lookups finish.
            Image image5 = imageDao.findImageByRegistNoAndPicType2(RemoteViewModel.this.regisNo, "400", 6);
            if (image5 != null) {
                RemoteViewModel.this.signImage4.postValue(image5);
            }
            return Unit.INSTANCE;
        }

        public LoadSignImagesCoroutine(Continuation<? super LoadSignImagesCoroutine> continuation) {
            super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new LoadSignImagesCoroutine((Continuation) continuation);
        }
    }
}
