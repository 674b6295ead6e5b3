/*
 * Declares the farm-monitoring calls of a Retrofit service: farms for a surveyor, the monitor list
 * and one monitor's information. Lists come back in BaseArrayResponse and single results in
 * BaseObjResponse. Every path starts with a slash, so each resolves from the host root.
 */
package api;

import com.dalverio.survey.logic.model.request.GetMonitorListRequest;
import com.dalverio.survey.logic.model.request.MonitorInfoRequest;
import com.dalverio.survey.logic.model.request.MonitorRealTimeRequest;
import com.dalverio.survey.logic.model.response.BaseArrayResponse;
import com.dalverio.survey.logic.model.response.BaseObjResponse;
import com.dalverio.survey.logic.model.response.FarmBySurverResponse;
import com.dalverio.survey.logic.model.response.MonitorInfoResponse;
import com.dalverio.survey.logic.model.response.MonitorListResponse;

import org.jspecify.annotations.NullMarked;

@NullMarked
public interface MonitorApi {
    /**
     * Unlike the typed request objects below, the body is a bare String, which the converter
     * serializes as given.
     */
    @retrofit2.http.POST("/farmInformation/getFarmListBySurvery")
    retrofit2.Call<BaseArrayResponse<FarmBySurverResponse>> getFarmsBySurveyor(@retrofit2.http.Body String str);

    @retrofit2.http.POST("/farmMonitor/getFMomitorInformation.do")
    retrofit2.Call<BaseArrayResponse<MonitorListResponse>> getMonitorList(@retrofit2.http.Body GetMonitorListRequest getMonitorListRequest);

    @retrofit2.http.POST("/farmMonitor/visitFMomitor.do")
    retrofit2.Call<BaseObjResponse<MonitorInfoResponse>> monitorInfo(@retrofit2.http.Body MonitorInfoRequest monitorInfoRequest);

    /**
     * Same path as monitorInfo. The request class differs but the response type is the same.
     */
    @retrofit2.http.POST("/farmMonitor/visitFMomitor.do")
    retrofit2.Call<BaseObjResponse<MonitorInfoResponse>> realtimeInfo(@retrofit2.http.Body MonitorRealTimeRequest monitorRealTimeRequest);
}
