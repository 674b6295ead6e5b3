package patrol.api;

import ae.l_2;
import ae.o_2;
import ae.q_2;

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

import fd.d0_2;
import fd.y_2;
import fd.z_2;

import java.io.File;

import kotlin.Lazy;
import jc.d_2;
import kotlin.Pair;
import kotlin.Lazy;

import network.json.JsonConverterFactory;

import kc.p_2;

import app.util.collections.j_2;

import yd.b_2;
import yd.k_2;

public final class PatrolApi {
    public static final Lazy apiHolder;
    public static final PatrolApi INSTANCE = null;

    public static final class ApiFactory extends j_2 implements sc.a_2 {
        public static final ApiFactory INSTANCE = new ApiFactory();

        public ApiFactory() {
            super(0);
        }

        @Override
        public Object b() {
            // Built from the shared client, the "base" server URL and JsonConverterFactory, so
            // response bodies pass the code check in JsonResponseBodyConverter.
            yd.y_2.b_2 builder = new yd.y_2.b_2();
            builder.c(Networks.getClient());
            builder.a(ApiManager.Companion.getServerUrl("base"));
            builder.d.add(new JsonConverterFactory());
            return (PatrolService) builder.b().b(PatrolService.class);
        }
    }

    /**
     * Each method returns a BaseRes-style envelope; a non-"200" code surfaces as an IOException
     * carrying the server's data or msg text.
     */
    public interface PatrolService {
        @o_2("/checkFarm/checkFarmDetails")
        b_2<BaseRes<CheckFarmData>> getCheckFarmDetails(@ae.a_2 Object obj);

        @o_2("/checkFarm/checkFarmList")
        b_2<BasePageRes<CheckFarmData>> getCheckFarmList(@ae.a_2 Object obj);

        @o_2("/checkFarm/getFarmInfoList")
        b_2<BaseArrayRes<Farm>> getFarmInfoList(@ae.a_2 Object obj);

        @o_2("/checkFarm/pigpenDetails")
        b_2<BaseRes<CheckFarmPigpen>> getPigpenDetails(@ae.a_2 Object obj);

        @o_2("/checkFarm/getPigpenData")
        b_2<BaseArrayRes<HogHouse>> getPigpenData(@ae.a_2 Object obj);

        @o_2("/farmerInformation/findFarmerList")
        b_2<BasePageRes<FarmerModel>> findFarmerList(@ae.a_2 Object obj);

        @o_2("/checkFarm/getCheckFarmData")
        b_2<BaseRes<CheckFarmData>> getCheckFarmData(@ae.a_2 Object obj);

        @l_2
        @o_2("/checkFarm/uploadPigpenImg")
        b_2<BaseRes<PatrolImage>> uploadPigpenImg(@q_2 z_2.c_2 part);

        @o_2("/checkFarm/saveCheckFarmData")
        b_2<BaseRes<Object>> saveCheckFarmData(@ae.a_2 CheckFarmData checkFarmData);
    }

    static {
        // apiHolder wraps ApiFactory.INSTANCE; getApi casts what its getValue returns to
        // PatrolService.
        apiHolder = d_2.b(ApiFactory.INSTANCE);
    }

    public static final PatrolService getApi() {
        return (PatrolService) ((Lazy) apiHolder).getValue();
    }

    public static final Object uploadPigpenImage(Image image, kotlin.coroutines.Continuation<? super BaseRes<PatrolImage>> continuation) {
        File file = image.getFile();
        // The part is named "file" and uses the file's own name; image.getFile() must be non-null
        // because getName is called on it.
        y_2 mediaType = y_2.a_2.b("multipart/form-data");
        return k_2.a(getApi().uploadPigpenImg(z_2.c_2.b("file", file.getName(), new d0_2(file, mediaType))), continuation);
    }

    public static final Object fetchFarmers(int farmId, boolean farmerFlag, kotlin.coroutines.Continuation<? super BasePageRes<FarmerModel>> continuation) {
        // Asks for all farmers in one page. For example, farmId 12 with farmerFlag true sends
        // currentPage=1, pageSize=2147483647, farmId=12, farmerFlag=1.
        return k_2.a(getApi().findFarmerList(p_2.x(new Pair[]{new Pair("currentPage", new Integer(1)), new Pair("pageSize", new Integer(Integer.MAX_VALUE)), new Pair("farmId", new Integer(farmId)), new Pair("farmerFlag", new Integer(farmerFlag ? 1 : 0))})), continuation);
    }
}
