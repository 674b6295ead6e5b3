/*
 * Holds the person list screen's paging state, EarPersonReq request, loaded CalnoVexPerson rows
 * and a RefreshState LiveData; inline initializers make each instance start empty at page 1.
 */
package app.calnovex;

import com.dalverio.base.utils.RefreshState;
import com.dalverio.survey.logic.model.entity.CalnoVexPerson;
import com.dalverio.survey.logic.model.request.EarPersonReq;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CalnoVexPersonViewModel extends ViewModel
{
    public int page = 1;
    public final EarPersonReq earRequest = new EarPersonReq();
    public final List<CalnoVexPerson> persons = new ArrayList<>();
    public final MutableLiveData<RefreshState> result = new MutableLiveData<>();
}
