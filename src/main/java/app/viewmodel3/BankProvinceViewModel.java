package app.viewmodel3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.api.Networks;
import app.dao.BankDao;

import bd.Dispatchers;

import com.dalverio.base.database.BankDatabase;
import com.dalverio.base.entity.BankProvince;

import java.util.List;

import kotlin.Result;

public final class BankProvinceViewModel extends ViewModel {

    /**
     * The returned LiveData is fed by ProvinceCoroutine on Dispatchers.c, using the DAO from the
     * shared BankDatabase instance.
     */
    public final LiveData<Result<List<BankProvince>>> loadBankProvinces() {
        BankDatabase companion = BankDatabase.Companion;
        final BankDao dao = BankDatabase.getInstance().bankDao();


        return Networks.fire(Dispatchers.c, new ProvinceCoroutine(dao, null));
    }
}
