/*
 * Holds the state behind a bank-account selection screen: lists of provinces, cities, banks and
 * house index items, a loading flag, and the two account types offered. Each of the three lookups
 * is driven by a trigger LiveData that switchMap turns into a result LiveData.
 */
package app.survey.callbacks;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.runtime.TaskActionHandler;
import city.CityQueries;
import com.dalverio.base.entity.Bank;
import com.dalverio.base.entity.BankCity;
import com.dalverio.base.entity.BankProvince;
import com.dalverio.base.model.KeyValue;
import com.dalverio.survey.logic.model.response.HouseIndexItem;
import kotlin.Result;
import app.db.RequestAction;

import java.util.List;

public final class BankSelectViewModel extends ViewModel {
    /**
     * These four lists are plain public fields with no setters or guards. They stay null until a
     * caller assigns them.
     */
    public List<HouseIndexItem> houseIndexItems;
    public List<BankProvince> provinces;
    public List<BankCity> cities;
    public List<Bank> banks;
    /**
     * Fixed choices for the account-type picker, each pairing a code with its label: "01" is 银行卡
     * (bank card) and "02" is 存折 (passbook).
     */
    public final List<KeyValue> accountTypes = com.blankj.utilcode.util.f_2.p(new KeyValue[]{new KeyValue("01",
            "银行卡", null, false, false, 28, null),
            new KeyValue("02", "存折", null, false, false, 28, null)});
    public final MutableLiveData<Boolean> loadingFlag = new MutableLiveData<>();
    public final MutableLiveData<Object> provinceTrigger = new MutableLiveData<>();
    /**
     * Every value posted to provinceTrigger makes switchMap call RequestAction.PROVINCES again.
     * provinceResult then follows only the LiveData from the latest call.
     */
    public final LiveData<Result<List<BankProvince>>> provinceResult = androidx.lifecycle.Transformations.switchMap(provinceTrigger, RequestAction.PROVINCES);
    public final MutableLiveData<String> cityTrigger = new MutableLiveData<>();
    /**
     * The string posted to cityTrigger is handed to CityQueries.LOAD. A newer trigger value
     * replaces the previous query's LiveData.
     */
    public final LiveData<Result<List<BankCity>>> cityResult = androidx.lifecycle.Transformations.switchMap(cityTrigger, CityQueries.LOAD);
    public final MutableLiveData<String> bankTrigger = new MutableLiveData<>();
    /**
     * Posting a string to bankTrigger re-runs TaskActionHandler.BANK_LOOKUP with it, and
     * bankResult tracks only the newest lookup.
     */
    public final LiveData<Result<List<Bank>>> bankResult = androidx.lifecycle.Transformations.switchMap(bankTrigger, TaskActionHandler.BANK_LOOKUP);
}
