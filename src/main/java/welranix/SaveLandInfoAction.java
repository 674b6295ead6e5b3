/*
 * Coroutine step that finishes land drawing. It dismisses the activity's dialog, packs the land
 * detail, the land record and the coordinate list into a result intent, and closes the activity
 * with result code 998. The land id is written into the detail as its serial number just before
 * packing, so the caller receives the id inside the detail as well.
 */
package welranix;

import android.content.Intent;

import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import com.dalverio.survey.ui.components.map.PrpcmobileCoordinateDto;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDto;
import com.blankj.utilcode.util.f_2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;

/* compiled from: BaseMapDrawActivity.kt */
@DebugMetadata(c = "com.dalverio.survey.ui.components.map.BaseMapDrawActivity$initEvent$6$1$1$2", f = "BaseMapDrawActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveLandInfoAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $landId;
    public final PrpcmobileLandDetailDto landDetail;
    public final ArrayList<PrpcmobileCoordinateDto> coordinates;
    public final PrpcmobileLandDto land;
    public final BaseMapDrawActivity activity;

    public SaveLandInfoAction(BaseMapDrawActivity baseMapDrawActivity, PrpcmobileLandDetailDto prpcmobileLandDetailDto, String str, PrpcmobileLandDto prpcmobileLandDto, ArrayList<PrpcmobileCoordinateDto> arrayList, Continuation<? super SaveLandInfoAction> continuation) {
        super(2, (Continuation) continuation);
        this.activity = baseMapDrawActivity;
        this.landDetail = prpcmobileLandDetailDto;
        this.$landId = str;
        this.land = prpcmobileLandDto;
        this.coordinates = arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance holding the same activity, detail, id, land record and
        // coordinate list, so every run works on the values captured at construction.
        return (Continuation<Unit>) (Continuation) new SaveLandInfoAction(this.activity, this.landDetail, this.$landId, this.land, this.coordinates, (Continuation) continuation);
    }

    @Override // function.Function2
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Makes a new instance and calls invokeSuspend on it directly, then returns Unit. All the
        // work is done by the time invoke returns.
        SaveLandInfoAction saveLandInfoAction = new SaveLandInfoAction(this.activity, this.landDetail, this.$landId, this.land, this.coordinates, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        saveLandInfoAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f_2.w(obj);
        this.activity.dismissDialog();
        Intent intent = new Intent();
        // This changes the detail object that was passed in, and BuildLandResultTask holds that
        // same object.
        this.landDetail.setSerialNo(this.$landId);
        intent.putExtra("land_info", this.landDetail);
        intent.putExtra("sample_land_info", this.land);
        // The coordinates travel as a parcelable list under coordinate_info, which requires
        // PrpcmobileCoordinateDto to be Parcelable.
        intent.putParcelableArrayListExtra("coordinate_info", this.coordinates);
        this.activity.setResult(998, intent);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
