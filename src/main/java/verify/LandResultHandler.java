/*
 * Reads the result intent returned to the verify detail screen and appends what it carries to the
 * activity's verifyDetail. That can be a land detail under "land_info", a sample land under
 * "sample_land_info" and a coordinate list under "coordinate_info". Each extra is optional and
 * handled on its own, so an intent with none of them changes nothing.
 */
package verify;

import android.content.Intent;

import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDto;
import com.dalverio.survey.ui.components.verify.VerifyDetailActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LandResultHandler extends Lambda<Unit> implements Function1<Intent, Unit> {
    public final VerifyDetailActivity $activity;

    public LandResultHandler(VerifyDetailActivity verifyDetailActivity) {
        super(1);
        this.$activity = verifyDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Intent intent) {
        invoke2(intent);
        return Unit.INSTANCE;
    }

    public final void invoke2(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "it");
        VerifyDetailActivity verifyDetailActivity = this.$activity;
        // getParcelableExtra returns null when the key is absent; that null is what skips each of
        // the three steps.
        PrpcmobileLandDetailDto prpcmobileLandDetailDto = (PrpcmobileLandDetailDto) intent.getParcelableExtra("land_info");
        // Only a new land detail refreshes the adapter, which then shows the record's own list. The
        // sample land and coordinate lists are not shown by it.
        if (prpcmobileLandDetailDto != null) {
            verifyDetailActivity.verifyDetail.getPrpcmobileLandDetailDtos().add(prpcmobileLandDetailDto);
            // The adapter is handed the record's own land detail list, so it shows the entry just
            // appended.
            verifyDetailActivity.getLandAdapter().setNewInstance(verifyDetailActivity.verifyDetail.getPrpcmobileLandDetailDtos());
        }
        PrpcmobileLandDto prpcmobileLandDto = (PrpcmobileLandDto) intent.getParcelableExtra("sample_land_info");
        // The sample land is appended without any duplicate check, so returning the same land
        // twice adds it twice.
        if (prpcmobileLandDto != null) {
            verifyDetailActivity.verifyDetail.getPrpcmobileLandDtos().add(prpcmobileLandDto);
        }
        ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("coordinate_info");
        if (parcelableArrayListExtra != null) {
            // addAll appends every coordinate in order, including any already present.
            verifyDetailActivity.verifyDetail.getPrpcmobileCoordinateDtos().addAll(parcelableArrayListExtra);
        }
    }
}
