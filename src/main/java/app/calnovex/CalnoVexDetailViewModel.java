/*
 * Holds the detail list screen's state: page number, request object, loaded upload numbers and a
 * LiveData of RefreshState. The refresh and load-more tasks receive this view model as their
 * input.
 */
package app.calnovex;

import com.dalverio.base.utils.RefreshState;
import com.dalverio.survey.logic.model.entity.EarUploadNo;
import com.dalverio.survey.logic.model.request.EarDetailReq;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CalnoVexDetailViewModel extends ViewModel {

    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public String bussNo;

    public int page;

    public final EarDetailReq request;

    public final List<EarUploadNo> uploadNos;

    public final MutableLiveData<RefreshState> result;

    public CalnoVexDetailViewModel() {
        super();
        page = 1;
        request = new EarDetailReq();
        uploadNos = new ArrayList<>();
        result = new MutableLiveData<>();
    }
}
