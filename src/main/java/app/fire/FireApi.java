package app.fire;

import ae.a_2;
import ae.o_2;

import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.base.model.BasePageRes;
import com.dalverio.fire.model.EnableProvince;
import com.dalverio.fire.model.Fire;
import com.dalverio.fire.model.FireAreaData;

import yd.b_2;
import yd.k_2;

public final class FireApi {
    public static final FireApi INSTANCE = null;
    /**
     * getFireService() reads the service through this field, which wraps
     * FireServiceFactory.INSTANCE.
     */
    public static final kotlin.Lazy serviceLazy = jc.d_2.b(FireServiceFactory.INSTANCE);

    /**
     * Each call takes one untyped Object, so nothing checks its fields at compile time.
     */
    public interface FireService {
        @o_2("/sysDict/dictList")
        b_2<BaseArrayRes<EnableProvince>> fetchDictList(@a_2 Object obj);

        @o_2("/fireData/fireAllProvince")
        b_2<BaseArrayRes<FireAreaData>> fetchFireAllProvince(@a_2 Object obj);

        @o_2("/fireData/fireByCity")
        b_2<BaseArrayRes<FireAreaData>> fetchFireByCity(@a_2 Object obj);

        @o_2("/fireData/fireByProvince")
        b_2<BaseArrayRes<FireAreaData>> fetchFireByProvince(@a_2 Object obj);

        @o_2("/fireData/fireLineChart")
        b_2<BaseArrayRes<FireAreaData>> fetchFireLineChart(@a_2 Object obj);

        @o_2("/fireData/fireList")
        b_2<BasePageRes<Fire>> fetchFireList(@a_2 Object obj);
    }

    /**
     * The cast holds because FireServiceFactory.b() returns a FireService.
     */
    public static final FireService getFireService() {
        return (FireService) ((kotlin.Lazy) serviceLazy).getValue();
    }

    public static final Object fetchProvinces(kotlin.coroutines.Continuation<? super BaseArrayRes<EnableProvince>> continuation) {
        FireService fireService = getFireService();
        // Requests the dictionary list with dictCode fixed to fire_province.
        return k_2.a(fireService.fetchDictList(d6.d_2.p(new kotlin.Pair<>("dictCode", "fire_province"))), continuation);
    }
}
