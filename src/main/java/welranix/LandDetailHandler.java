/*
 * Written in Java as a one-argument Kotlin function: super(1) sets the arity, and invoke receives
 * the land detail. It shows the loading dialog, builds the result task and then starts the
 * screenshot, so the dialog is already up when the map is captured. The result task is reached
 * only through ScreenshotAreaHandler.
 */
package welranix;

import com.dalverio.survey.ui.components.map.BaseMapDrawActivity;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm action of the land info dialog: the drawn land gets a new id, the map is photographed
 * and saved with the points and area (ScreenshotAreaHandler), then the land, its details and its
 * points are handed back to the opener (BuildLandResultTask, SaveLandInfoAction, which also
 * dismisses the loading dialog shown here).
 */
public final class LandDetailHandler extends Lambda<Unit> implements Function1<PrpcmobileLandDetailDto, Unit> {
    public final BaseMapDrawActivity activity;

    public LandDetailHandler(BaseMapDrawActivity baseMapDrawActivity) {
        super(1);
        this.activity = baseMapDrawActivity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(PrpcmobileLandDetailDto landDetail) {
        // One random UUID per confirm ties the photo file and the land result together. Confirming
        // twice makes two lands with different ids.
        String landId = UUID.randomUUID().toString();
        this.activity.showDialog("加载中...", false);
        // Not run here; it is passed on together with the screenshot handler.
        Function0<Unit> buildResult = (Function0<Unit>) (Function0<?>) new BuildLandResultTask(landId, landDetail, this.activity);
        this.activity.takeScreenshot(new ScreenshotAreaHandler(this.activity, landId, buildResult));
        return Unit.INSTANCE;
    }
}
