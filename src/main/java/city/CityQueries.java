/*
 * Stateless singleton Function for switchMap. Each province name yields a new LiveData from
 * Networks.fire, which runs CityCoroutine on the IO dispatcher with the bank DAO.
 */
package city;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.api.Networks;
import app.viewmodel3.CityCoroutine;
import com.dalverio.base.database.BankDatabase;
import com.dalverio.base.entity.BankCity;

import java.util.List;

import kotlin.Result;

/**
 * Loaders of the bank cities, for switchMap over a trigger that carries a province name.
 */
public final class CityQueries implements Function<String, LiveData<Result<List<BankCity>>>> {
    /** The cities of the province, from the cache first and else from the server. */
    public static final CityQueries LOAD = new CityQueries();

    private CityQueries() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public LiveData<Result<List<BankCity>>> apply(String province) {
        // The raw cast adapts the LiveData type that fire returns to the declared Result type.
        // Every call starts a new coroutine.
        return (LiveData) Networks.fire(kotlinx.coroutines.Dispatchers.getIO(), new CityCoroutine(BankDatabase.getInstance().bankDao(), province, null));
    }
}
