package app.viewmodel3;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.Networks;
import app.dao.BankDao;

import kotlinx.coroutines.Dispatchers;

import com.dalverio.base.database.BankDatabase;
import com.dalverio.base.entity.BankProvince;
import com.dalverio.base.view.BankInfoBean;
import com.dalverio.base.view.ProvinceBean;
import com.dalverio.base.view.ProvinceInfoBean;
import com.dalverio.base.view.ProvincialOfficesBean;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BankProvinceViewModel extends ViewModel {

    /**
     * The returned LiveData is fed by ProvinceCoroutine on Dispatchers.getIO(), using the DAO from the
     * shared BankDatabase instance.
     */
    public final LiveData<Result<List<BankProvince>>> loadBankProvinces() {
        BankDatabase companion = BankDatabase.Companion;
        final BankDao dao = BankDatabase.getInstance().bankDao();


        return (LiveData) Networks.fire(Dispatchers.getIO(), new ProvinceCoroutine(dao, null));
    }

    /** The name BankDataLoader calls loadBankProvinces by. */
    public final LiveData<Result<List<BankProvince>>> loadProvinces() {
        return loadBankProvinces();
    }

    /** The province, city and bank chosen last in BankLayout. */
    private BankInfoBean defaultBankBean = new BankInfoBean();
    private final MutableLiveData<List<ProvinceBean>> provinceListLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<ProvinceInfoBean.CityListBean>> cityListLiveData = new MutableLiveData<>();
    /** The name of the province whose detail was loaded last; empty until one is picked. */
    private final MutableLiveData<String> provinceSelectedLiveData = new MutableLiveData<>();
    /** The name of the city whose banks were loaded last; empty until one is picked. */
    private final MutableLiveData<String> citySelectedLiveData = new MutableLiveData<>();

    public final BankInfoBean getDefaultBankBean() {
        return defaultBankBean;
    }

    public final void setDefaultBankBean(BankInfoBean bean) {
        this.defaultBankBean = bean;
    }

    public final MutableLiveData<List<ProvinceBean>> getProvinceListLiveData() {
        return provinceListLiveData;
    }

    public final MutableLiveData<List<ProvinceInfoBean.CityListBean>> getCityListLiveData() {
        return cityListLiveData;
    }

    public final MutableLiveData<String> getProvinceSelectedLiveData() {
        return provinceSelectedLiveData;
    }

    public final MutableLiveData<String> getCitySelectedLiveData() {
        return citySelectedLiveData;
    }

    /** Loads the bank provinces into provinceListLiveData, then calls back. */
    public final void getProvinceData(FragmentActivity activity, Function0<Unit> callback) {
        BankProvinceLoadsKt.loadProvinceBeans(this, list -> {
            provinceListLiveData.setValue(list);
            callback.invoke();
            return Unit.INSTANCE;
        });
    }

    /** Loads the cities of the named province into cityListLiveData, then calls back. */
    public final void getProvinceInfoData(String provinceName, Function0<Unit> callback) {
        BankProvinceLoadsKt.loadCityBeans(this, provinceName, list -> {
            cityListLiveData.setValue(list);
            callback.invoke();
            return Unit.INSTANCE;
        });
    }

    /**
     * Loads the province (its remark is its name) with its cities and the first city's banks; the
     * province, and its first city if it has one, count as selected.
     */
    public final void getProvinceDetailData(String remark, Function1<ProvincialOfficesBean, Unit> callback) {
        BankProvinceLoadsKt.loadProvinceOffices(this, remark, bean -> {
            provinceSelectedLiveData.setValue(remark);
            List<ProvincialOfficesBean.SubExamineListBean> cities = bean.getProvincialBlockList().get(0).getSubExamineList();
            if (cities != null && !cities.isEmpty()) {
                citySelectedLiveData.setValue(cities.get(0).getExamineName());
            }
            return callback.invoke(bean);
        });
    }

    /** Loads the banks of the city (its remark is its name) as a JSON array; the city counts as selected. */
    public final void getCityDetailData(String provinceName, String remark, Function1<String, Unit> callback) {
        BankProvinceLoadsKt.loadCityOffices(this, provinceName, remark, json -> {
            citySelectedLiveData.setValue(remark);
            return callback.invoke(json);
        });
    }
}
