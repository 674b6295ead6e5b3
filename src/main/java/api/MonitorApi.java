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
     * Takes a bare String instead of a request object.
     */
    @ae.o_2("/farmInformation/getFarmListBySurvery")
    yd.b_2<BaseArrayResponse<FarmBySurverResponse>> getFarmsBySurveyor(@ae.a_2 String str);

    /**
     * Returns an array response of MonitorListResponse entries.
     */
    @ae.o_2("/farmMonitor/getFMomitorInformation.do")
    yd.b_2<BaseArrayResponse<MonitorListResponse>> getMonitorList(@ae.a_2 GetMonitorListRequest getMonitorListRequest);

    @ae.o_2("/farmMonitor/visitFMomitor.do")
    yd.b_2<BaseObjResponse<MonitorInfoResponse>> monitorInfo(@ae.a_2 MonitorInfoRequest monitorInfoRequest);

    /**
     * Same path as monitorInfo. The request class differs but the response type is the same.
     */
    @ae.o_2("/farmMonitor/visitFMomitor.do")
    yd.b_2<BaseObjResponse<MonitorInfoResponse>> realtimeInfo(@ae.a_2 MonitorRealTimeRequest monitorRealTimeRequest);
}
