/*
 * Declares three relative-path POST calls for app update info, the address book and feedback, each
 * taking an untyped body and returning a BaseObjResponse. getAddressBook yields a List of
 * AddressBook entries rather than a single object.
 */
package api;

import com.dalverio.survey.logic.model.bean.AddressBook;
import com.dalverio.survey.logic.model.bean.AppInfo;
import com.dalverio.survey.logic.model.response.BaseObjResponse;

import java.util.List;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface MessageApi {
    @retrofit2.http.POST("system/app/update")
    retrofit2.Call<BaseObjResponse<AppInfo>> appUpdate(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("system/mailList")
    retrofit2.Call<BaseObjResponse<List<AddressBook>>> getAddressBook(@retrofit2.http.Body Object obj);

    @retrofit2.http.POST("system/message")
    retrofit2.Call<BaseObjResponse<Object>> postFeedback(@retrofit2.http.Body Object obj);
}
