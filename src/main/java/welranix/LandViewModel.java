/*
 * Holds a land screen's state. This is an x_2 holder for a location, an x_2 holder for the upload
 * request, the upload result derived from that request, and two strings that must be set before
 * they are read.
 */
package welranix;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x_2;

import com.amap.api.maps.model.LatLng;
import com.dalverio.survey.ui.components.map.UploadLanCdRequestBean;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import app.runtime.TaskActionHandler;

public final class LandViewModel extends ViewModel {
    public boolean autoLocate = true;
    public String idOrYbId;
    public final x_2<LatLng> latLng;
    public String source;
    public LiveData<Result<Object>> uploadResult;
    public final x_2<UploadLanCdRequestBean> uploadRequest;

    public LandViewModel() {
        x_2<LatLng> latLngData = new x_2<>();
        this.latLng = latLngData;
        x_2<UploadLanCdRequestBean> requestData = new x_2<>();
        this.uploadRequest = requestData;
        // switchMap ties uploadResult to uploadRequest. Each new value in uploadRequest is mapped
        // through TaskActionHandler.uploadLandCdRequest to the LiveData that uploadResult then
        // follows.
        LiveData<Result<Object>> result = Transformations.switchMap(requestData, TaskActionHandler.uploadLandCdRequest);
        this.uploadResult = result;
    }

    /**
     * While idOrYbId is still null, this throws the uninitialized-property exception, so callers
     * must assign the field first. getSource below follows the same rule.
     */
    public final String getIdOrYbId() {
        String str = this.idOrYbId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("idOrYbId");
        throw null;
    }

    public final String getSource() {
        String str = this.source;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("source");
        throw null;
    }
}
