/*
 * Holds the house change screen's state. switchMap maps a trigger LiveData through a
 * ScreenLiveObserver built on this view model to load the house index. The view model also keeps
 * the selected number, the registration number and the filtered item list. registNo must be set
 * before getRegistNo is called.
 */
package app.survey.task2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dalverio.survey.logic.model.response.HouseIndex;
import com.dalverio.survey.logic.model.response.HouseIndexItem;

import java.util.List;

import app.ixnomex.handlers.ScreenLiveObserver;
import kotlin.Result;
import v8.e_2;

public final class HouseChangeViewModel extends ViewModel {
    public final MutableLiveData<Object> houseIndexInput;
    public final LiveData<Result<HouseIndex>> houseIndex;
    public String selectedNo;
    public String registNo;
    public List<HouseIndexItem> houseIndexItems;

    public HouseChangeViewModel() {
        MutableLiveData<Object> mutableLiveData = new MutableLiveData<>();
        this.houseIndexInput = mutableLiveData;
        this.houseIndex = Transformations.switchMap(mutableLiveData, (androidx.arch.core.util.Function) new ScreenLiveObserver(this));
    }

    public final String getRegistNo() {
        String registNo = this.registNo;
        // An unset registNo makes this getter throw rather than return null.
        if (registNo == null) {
            e_2.t("registNo");
            throw null;
        }
        return registNo;
    }
}
