package api;

import com.dalverio.survey.logic.model.response.BaseObjResponse;

import java.util.List;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface PicShareApi {
    @ae.o_2("picShare/getPicList")
    yd.b_2<BaseObjResponse<List<String>>> getPicList(@ae.a_2 Object obj);

    @ae.o_2("picShare/saveSharePic")
    yd.b_2<BaseObjResponse<Object>> savePicShare(@ae.a_2 Object obj);
}
