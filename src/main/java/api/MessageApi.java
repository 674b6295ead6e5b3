package api;

import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.logic.model.bean.AppInfo;
import com.dalverio.survey.logic.model.response.BaseObjResponse;

import java.util.List;

import org.jspecify.annotations.NullMarked;

/**
 * All three calls take an untyped Object and wrap their results in BaseObjResponse.
 */
@NullMarked
public interface MessageApi {
    @ae.o_2("system/app/update")
    yd.b_2<BaseObjResponse<AppInfo>> appUpdate(@ae.a_2 Object obj);

    @ae.o_2("system/mailList")
    yd.b_2<BaseObjResponse<List<AddressBook>>> getAddressBook(@ae.a_2 Object obj);

    @ae.o_2("system/message")
    yd.b_2<BaseObjResponse<Object>> postFeedback(@ae.a_2 Object obj);
}
