/*
 * Retrofit GET to v3/assistant/inputtips that sends keyword, city, key and data type as query
 * parameters and reads the reply as AMapRes.
 */
package app.api;

import retrofit2.http.Query;

import com.dalverio.base.activity.AMapRes;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface InputTipsApi {

    @retrofit2.http.GET("v3/assistant/inputtips")
    retrofit2.Call<AMapRes> searchInputTips(@Query("keywords") String keyword , @Query("city")
            String city ,@Query("key") String key, @Query("datatype") String dataType);

}
