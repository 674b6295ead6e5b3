/*
 * On a click with more than two markers, this fills a new land detail with the activity's land
 * area and with the contractor id and name taken from the activity's intent. It then shows the
 * land detail dialog, passing a LandDetailHandler bound to the same activity.
 */
package welranix;

import android.widget.LinearLayout;

import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.SurveyUtils;

public final class OpenLandInfoDialogListener extends Lambda<Unit> implements Function1<LinearLayout, Unit> {
    public final BaseMapDrawActivity activity;

    public OpenLandInfoDialogListener(BaseMapDrawActivity baseMapDrawActivity) {
        super(1);
        this.activity = baseMapDrawActivity;
    }

    @Override // function.Function1
    public Unit invoke(LinearLayout linearLayout) {
        LinearLayout linearLayout2 = linearLayout;
        Intrinsics.checkNotNullParameter(linearLayout2, "it");
        // With two or fewer markers nothing is built or shown.
        if (this.activity.getMarkerCount() > 2) {
            PrpcmobileLandDetailDto prpcmobileLandDetailDto = new PrpcmobileLandDetailDto();
            prpcmobileLandDetailDto.setLandArea(this.activity.getLandArea());
            String stringExtra = this.activity.getIntent().getStringExtra("id_no");
            // A missing id_no extra becomes an empty string, so the setter never receives null.
            // family_name is handled the same way below.
            if (stringExtra == null) {
                stringExtra = "";
            }
            prpcmobileLandDetailDto.setContractorIdentifyNo(stringExtra);
            String stringExtra2 = this.activity.getIntent().getStringExtra("family_name");
            if (stringExtra2 == null) {
                stringExtra2 = "";
            }
            prpcmobileLandDetailDto.setContractorName(stringExtra2);
            BaseMapDrawActivity baseMapDrawActivity = this.activity;
            SurveyUtils.showLandDetailDialog(baseMapDrawActivity, prpcmobileLandDetailDto, "完善地块信息", true, new LandDetailHandler(baseMapDrawActivity));
        }
        return Unit.INSTANCE;
    }
}
