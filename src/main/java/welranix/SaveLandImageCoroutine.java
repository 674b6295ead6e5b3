/*
 * Implements a suspend lambda for liveData by hand. invoke calls create to make a fresh copy bound
 * to the LiveDataScope, then runs invokeSuspend, where label records the point a suspended run
 * resumes from. In state 0 it writes the image through save and emits the result. If emit
 * suspends, the resumed call lands in state 1 and only returns. save draws text onto a mutable
 * copy of the bitmap, builds the file from the view model's id and the land id, and writes it as
 * JPEG.
 */
package welranix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.lifecycle.LiveDataScope;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.f_2;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.ui.components.map.PrpcmobileLandDetailDto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Saves the map screenshot of a drawn land with the area text and the marker positions written on
 * it, as the land's photo (PrpcmobileLandDetailDto.getFileName for the land id, in the folder of
 * the policy or land the screen was opened for), and emits whether the file was written.
 */
public final class SaveLandImageCoroutine extends SuspendLambda implements Function2<LiveDataScope<Boolean>, Continuation<? super Unit>, Object> {
    public final String landId;
    public final LandViewModel viewModel;
    public final Bitmap bitmap;
    public final List<LatLng> markerPositions;
    public final String areaText;
    /**
     * Set only by create; it holds the LiveDataScope that invokeSuspend emits to.
     */
    private Object scope;
    /**
     * 0 before the first run and 1 once emit has been called; any other value throws.
     */
    private int label;

    public SaveLandImageCoroutine(String landId, LandViewModel viewModel, Bitmap bitmap, List<LatLng> markerPositions, String areaText, Continuation<? super SaveLandImageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.landId = landId;
        this.viewModel = viewModel;
        this.bitmap = bitmap;
        this.markerPositions = markerPositions;
        this.areaText = areaText;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call gets its own instance, so label starts at 0. The fields are passed by
        // reference, so every copy draws from the same source bitmap and marker list.
        SaveLandImageCoroutine coroutine = new SaveLandImageCoroutine(this.landId, this.viewModel, this.bitmap, this.markerPositions, this.areaText, (Continuation) continuation);
        coroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public Object invoke(LiveDataScope<Boolean> liveDataScope, Continuation<? super Unit> continuation) {
        return ((SaveLandImageCoroutine) (Continuation) create(liveDataScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0:
                f_2.w(obj);
                // Set before emit, so a resume after suspension enters case 1 instead of saving a
                // second time.
                this.label = 1;
                // save runs to the end first, on the thread running the coroutine, and only its
                // boolean is emitted.
                Object emitted = ((LiveDataScope<Boolean>) this.scope).emit(Boolean.valueOf(save()), this);
                // The suspended marker is returned unchanged, so the caller knows the coroutine is
                // parked until resumed.
                if (emitted == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return emitted;
                }
                break;
            case 1:
                f_2.w(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    /** Writes the annotated screenshot; false when the file could not be written. */
    private boolean save() {
        // Copied as a mutable ARGB_8888 bitmap because a Canvas can draw only into a mutable one;
        // the source bitmap is left as it was.
        Bitmap image = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(image);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2f, 1f, 1f, Color.BLACK);
        // Text scales with width but never drops below 24. A 1080-wide image gives size 36, line
        // height 46.8, first baseline at y 46.8 and left margin 23.4. A 600-wide one gives 20,
        // raised to 24.
        paint.setTextSize(Math.max(24f, image.getWidth() / 30f));
        float lineHeight = paint.getTextSize() * 1.3f;
        float y = lineHeight;
        // Tabs in the area text are drawn as spaces.
        canvas.drawText(this.areaText.replace('\t', ' '), lineHeight / 2, y, paint);
        // One line per marker in list order, longitude first. Lines below the bitmap's bottom edge
        // are clipped.
        for (LatLng latLng : this.markerPositions) {
            y += lineHeight;
            canvas.drawText(latLng.longitude + ", " + latLng.latitude, lineHeight / 2, y, paint);
        }
        // A throwaway DTO with only the serial number set, used only to get getFileName for this
        // land id.
        PrpcmobileLandDetailDto named = new PrpcmobileLandDetailDto();
        named.setSerialNo(this.landId);
        File file = SurveyFilePaths.landImageFile(this.viewModel.getIdOrYbId(), named.getFileName());
        File parent = file.getParentFile();
        // A missing folder is created. If creation fails, the method gives false without trying to
        // write.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes JPEG at quality 90 and returns compress's own result; try-with-resources
            // closes the stream on every path.
            return image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
