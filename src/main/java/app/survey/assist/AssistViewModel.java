/*
 * Holds the assist form request and four independent image-group pipelines. Each imagesN field is
 * a switchMap over triggerN, so setting or posting a value on the trigger makes
 * AssistTypeRequester with index N−1 start a new request. imagesN then switches to that request's
 * result.
 */
package app.survey.assist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.logic.model.bean.AssistAddReq;

import java.util.List;

public final class AssistViewModel extends ViewModel {
    /**
     * All four requesters read the surveyor phone from this one object, so every group queries
     * with the phone held when its trigger fires.
     */
    public AssistAddReq addRequest = new AssistAddReq();
    public final MutableLiveData<Object> trigger1 = new MutableLiveData<>();
    /**
     * Each trigger must be declared above its images field, because field initializers run in
     * order; otherwise switchMap would receive a null source.
     */
    public LiveData<kotlin.Result<List<Image>>> images1 = Transformations.switchMap(this.trigger1, new AssistTypeRequester(this, 0));
    public final MutableLiveData<Object> trigger2 = new MutableLiveData<>();
    public LiveData<kotlin.Result<List<Image>>> images2 = Transformations.switchMap(this.trigger2, new AssistTypeRequester(this, 1));
    public final MutableLiveData<Object> trigger3 = new MutableLiveData<>();
    public LiveData<kotlin.Result<List<Image>>> images3 = Transformations.switchMap(this.trigger3, new AssistTypeRequester(this, 2));
    public final MutableLiveData<Object> trigger4 = new MutableLiveData<>();
    public LiveData<kotlin.Result<List<Image>>> images4 = Transformations.switchMap(this.trigger4, new AssistTypeRequester(this, 3));
}
