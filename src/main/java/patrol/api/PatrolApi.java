/*
 * Exposes the patrol endpoints as a Retrofit service that is built once, on first use, and adds
 * helpers for two calls that need request shaping. getApi reads a lazy holder whose initializer
 * builds Retrofit with the shared client, the "base" server URL and the JSON converter factory.
 * uploadPigpenImage wraps an image file as a multipart part, and fetchFarmers builds a paging map.
 * Both pass the resulting Call and the continuation to k_2.a and return its result.
 */
package patrol.api;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import app.api.ApiManager;
import app.api.Networks;

import com.dalverio.base.entity.Image;
import com.dalverio.base.model.BaseArrayRes;
import com.dalverio.base.model.BasePageRes;
import com.dalverio.base.model.BaseRes;
import com.dalverio.base.model.FarmerModel;
import com.dalverio.patrol.entity.Farm;
import com.dalverio.patrol.entity.HogHouse;
import com.dalverio.patrol.model.CheckFarmData;
import com.dalverio.patrol.model.CheckFarmPigpen;
import com.dalverio.patrol.model.PatrolImage;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Lazy;

import network.json.JsonConverterFactory;

import kotlin.collections.MapsKt;

import app.util.collections.j_2;

import retrofit2.Call;
import org.jspecify.annotations.NullMarked;
import yd.k_2;

public final class PatrolApi {
    /**
     * Filled in the static block with a Kotlin lazy holder; reading its value runs ApiFactory.b.
     */
    public static final Lazy apiHolder;
    public static final PatrolApi INSTANCE = null;

    /**
     * Lazy initializer; its b method assembles Retrofit and creates the PatrolService proxy.
     */
    public static final class ApiFactory extends j_2 implements sc.a_2 {
        public static final ApiFactory INSTANCE = new ApiFactory();

        public ApiFactory() {
            super(0);
        }

        @Override
        public Object b() {
            retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
            builder.client(Networks.getClient());
            // Every path below is resolved against the server URL registered under "base".
            builder.baseUrl(ApiManager.INSTANCE.getServerUrl("base"));
            // Routes request and response bodies through JsonConverterFactory, so replies are
            // checked against the code-200 envelope.
            builder.addConverterFactory(new JsonConverterFactory());
            return (PatrolService) builder.build().create(PatrolService.class);
        }
    }

    /**
     * Object bodies are serialized by Gson through the converter factory, so the caller's maps or
     * models become JSON.
     */
    @NullMarked
    public interface PatrolService {
        @POST("/checkFarm/checkFarmDetails")
        Call<BaseRes<CheckFarmData>> fetchPatrolDetail(@retrofit2.http.Body Object obj);

        @POST("/checkFarm/checkFarmList")
        Call<BasePageRes<CheckFarmData>> getCheckFarmList(@retrofit2.http.Body Object obj);

        @POST("/checkFarm/getFarmInfoList")
        Call<BaseArrayRes<Farm>> getFarms(@retrofit2.http.Body Object obj);

        @POST("/checkFarm/pigpenDetails")
        Call<BaseRes<CheckFarmPigpen>> getPigpenDetails(@retrofit2.http.Body Object obj);

        @POST("/checkFarm/getPigpenData")
        Call<BaseArrayRes<HogHouse>> fetchPigpens(@retrofit2.http.Body Object obj);

        @POST("/farmerInformation/findFarmerList")
        Call<BasePageRes<FarmerModel>> findFarmerList(@retrofit2.http.Body Object obj);

        @POST("/checkFarm/getCheckFarmData")
        Call<BaseRes<CheckFarmData>> fetchSyncData(@retrofit2.http.Body Object obj);

        /**
         * The multipart part bypasses the converter factory; Retrofit sends the part as built.
         */
        @Multipart
        @POST("/checkFarm/uploadPigpenImg")
        Call<BaseRes<PatrolImage>> uploadPigpenImg(@Part MultipartBody.Part part);

        @POST("/checkFarm/saveCheckFarmData")
        Call<BaseRes<Object>> submitCheckFarm(@retrofit2.http.Body CheckFarmData checkFarmData);
    }

    static {
        apiHolder = LazyKt.lazy(ApiFactory.INSTANCE);
    }

    public static final PatrolService getApi() {
        // The default Kotlin lazy mode is synchronized, so the service is created only once, even
        // under concurrent first calls.
        return (PatrolService) ((Lazy) apiHolder).getValue();
    }

    public static final Object uploadPigpenImage(Image image, kotlin.coroutines.Continuation<? super BaseRes<PatrolImage>> continuation) {
        File file = image.getFile();
        // The file is sent with this content type in a form field named "file", under the file's
        // own name.
        MediaType mediaType = MediaType.get("multipart/form-data");
        return k_2.a(getApi().uploadPigpenImg(MultipartBody.Part.createFormData("file", file.getName(), okhttp3.RequestBody.create(file, mediaType))), continuation);
    }

    public static final Object fetchFarmers(int farmId, boolean farmerFlag, kotlin.coroutines.Continuation<? super BasePageRes<FarmerModel>> continuation) {
        // Asks for page 1 with pageSize Integer.MAX_VALUE, so all farmers come back in one page;
        // for example, farmId 7 with farmerFlag false sends {currentPage:1, pageSize:2147483647,
        // farmId:7, farmerFlag:0}.
        return k_2.a(getApi().findFarmerList(MapsKt.mapOf(new Pair[]{new Pair("currentPage", new Integer(1)), new Pair("pageSize", new Integer(Integer.MAX_VALUE)), new Pair("farmId", new Integer(farmId)), new Pair("farmerFlag", new Integer(farmerFlag ? 1 : 0))})), continuation);
    }
}
