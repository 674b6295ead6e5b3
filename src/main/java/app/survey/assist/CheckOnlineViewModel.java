/*
 * Turns a CheckOnlineRequest into an online-status result. Setting onlineRequest makes the
 * switchMap apply RequestAction.CHECK_ONLINE to it, and onlineResult follows the LiveData
 * returned.
 */
package app.survey.assist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dalverio.survey.logic.model.request.AddressBookRequest;
import com.dalverio.survey.logic.model.request.CheckOnlineRequest;
import com.dalverio.survey.logic.model.response.CheckOnlineResponse;

import app.db.RequestAction;

public final class CheckOnlineViewModel extends ViewModel {
    public final AddressBookRequest request = new AddressBookRequest();
    public MutableLiveData<CheckOnlineRequest> onlineRequest = new MutableLiveData<>();
    /**
     * Until onlineRequest holds a value, onlineResult emits nothing; every new request value
     * starts a new lookup.
     */
    public LiveData<kotlin.Result<CheckOnlineResponse>> onlineResult = Transformations.switchMap(this.onlineRequest, RequestAction.CHECK_ONLINE);
}
