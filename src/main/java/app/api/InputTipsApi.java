package app.api;

import ae.t_2;

import com.dalverio.base.activity.AMapRes;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface InputTipsApi {

    /**
     * The key is supplied by the caller on every call, alongside the search parameters.
     */
    @ae.f_2("v3/assistant/inputtips")
    yd.b_2<AMapRes> searchInputTips(@t_2("keywords") String keyword , @t_2("city")
            String city ,@t_2("key") String key, @t_2("datatype") String dataType);

}
