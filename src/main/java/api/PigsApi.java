package api;

import com.dalverio.base.model.BaseRes;
import com.dalverio.survey.logic.model.bean.AIWeightDataResult;
import com.dalverio.survey.logic.model.response.BaseObjResponse;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface PigsApi {
    @ae.o_2("/bi/changePigsData")
    yd.b_2<BaseRes<Object>> changePigsData(@ae.a_2 Object obj);

    /**
     * The result is wrapped in BaseObjResponse, unlike changePigsData, which uses BaseRes.
     */
    @ae.o_2("bi/weightData")
    yd.b_2<BaseObjResponse<AIWeightDataResult>> uploadPigAiData(@ae.a_2 Object obj);
}
