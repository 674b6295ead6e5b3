/*
 * Provides one shared Retrofit FireService for the fire-data endpoints: FireServiceFactory builds
 * it lazily, getFireService returns it, and fetchProvinces wraps the dictionary call for the
 * province list. Every endpoint takes an untyped body and returns an array or page wrapper.
 */
package app.fire;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.base.model.BasePageRes;
import com.dalverio.fire.model.EnableProvince;
import com.dalverio.fire.model.Fire;
import com.dalverio.fire.model.FireAreaData;

import retrofit2.Call;
import org.jspecify.annotations.NullMarked;
import yd.k_2;

public final class FireApi {
    public static final FireApi INSTANCE = null;
    /**
     * Kotlin lazy with a single initializer is synchronized by default, so the service is built
     * once on first getValue and the same instance is returned to every thread afterwards.
     */
    public static final kotlin.Lazy serviceLazy = kotlin.LazyKt.lazy(FireServiceFactory.INSTANCE);

    @NullMarked
    public interface FireService {
        @POST("/sysDict/dictList")
        Call<BaseArrayRes<EnableProvince>> fetchDictList(@Body Object obj);

        @POST("/fireData/fireAllProvince")
        Call<BaseArrayRes<FireAreaData>> fireAdCodes(@Body Object obj);

        @POST("/fireData/fireByCity")
        Call<BaseArrayRes<FireAreaData>> searchArea(@Body Object obj);

        @POST("/fireData/fireByProvince")
        Call<BaseArrayRes<FireAreaData>> searchProvince(@Body Object obj);

        @POST("/fireData/fireLineChart")
        Call<BaseArrayRes<FireAreaData>> getFires(@Body Object obj);

        @POST("/fireData/fireList")
        Call<BasePageRes<Fire>> fireList(@Body Object obj);
    }

    public static final FireService getFireService() {
        return (FireService) ((kotlin.Lazy) serviceLazy).getValue();
    }

    public static final Object fetchProvinces(kotlin.coroutines.Continuation<? super BaseArrayRes<EnableProvince>> continuation) {
        FireService fireService = getFireService();
        // The body is a one-entry map with dictCode set to fire_province; the Call and the
        // continuation go to k_2.a, whose result is returned unchanged.
        return k_2.a(fireService.fetchDictList(kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("dictCode", "fire_province"))), continuation);
    }
}
