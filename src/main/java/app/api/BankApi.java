package app.api;

import ae.o_2;

import com.dalverio.base.entity.Bank;
import com.dalverio.base.entity.BankCity;
import com.dalverio.base.entity.BankProvince;
import com.dalverio.base.model.BaseArrayRes;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface BankApi{
    /**
     * The province query sends no body, while the bank and city queries post one.
     */
    @o_2("system/getBank")
    yd.b_2<BaseArrayRes<Bank>> getBanks(@ae.a_2 Object body);

    @o_2("system/getProvince")
    yd.b_2<BaseArrayRes<BankProvince>> getProvinces();

    @o_2("system/getCity")
    yd.b_2<BaseArrayRes<BankCity>> getCities(@ae.a_2 Object body);
}
