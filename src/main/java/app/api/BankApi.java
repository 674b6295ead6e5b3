/*
 * Retrofit POST endpoints under system/ for banks, provinces and cities, each answered as a
 * BaseArrayRes list; getBanks and getCities send a caller-built body, while getProvinces sends
 * none.
 */
package app.api;

import retrofit2.http.POST;

import com.dalverio.base.entity.Bank;
import com.dalverio.base.entity.BankCity;
import com.dalverio.base.entity.BankProvince;
import com.dalverio.base.model.BaseArrayRes;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface BankApi{
    @POST("system/getBank")
    retrofit2.Call<BaseArrayRes<Bank>> getBanks(@retrofit2.http.Body Object body);

    @POST("system/getProvince")
    retrofit2.Call<BaseArrayRes<BankProvince>> getProvinces();

    @POST("system/getCity")
    retrofit2.Call<BaseArrayRes<BankCity>> getCities(@retrofit2.http.Body Object body);
}
