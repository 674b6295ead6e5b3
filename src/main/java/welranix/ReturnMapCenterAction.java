/*
 * Sends the map's current centre back to the caller in the center extra and closes the activity.
 * The result code depends on which map activity this runs in.
 */
package welranix;

import android.content.Intent;

import com.dalverio.survey.ui.components.map.AMapDrawActivity;
import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import com.dalverio.survey.ui.components.map.BoxMapDrawActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReturnMapCenterAction extends Lambda<Object> implements Function0<Object> {
    public final BaseMapDrawActivity activity;

    public ReturnMapCenterAction(BaseMapDrawActivity baseMapDrawActivity) {
        super(0);
        this.activity = baseMapDrawActivity;
    }

    @Override // function.RefreshController
    public Object invoke() {
        Intent intent = new Intent();
        intent.putExtra("center", this.activity.getCenterLatLng());
        BaseMapDrawActivity baseMapDrawActivity = this.activity;
        // AMapDrawActivity answers with 996 and BoxMapDrawActivity with 997. Any other activity
        // type sets no result and stays open.
        if (baseMapDrawActivity instanceof AMapDrawActivity) {
            baseMapDrawActivity.setResult(996, intent);
            this.activity.finish();
        } else if (baseMapDrawActivity instanceof BoxMapDrawActivity) {
            baseMapDrawActivity.setResult(997, intent);
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
