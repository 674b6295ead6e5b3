/*
 * Consumes CameraX recording events and acts only on Finalize, so start, status and pause events
 * pass through untouched. The handler's onCaptureSaved gets the file or the cause, never both.
 */
package capture;

import androidx.camera.video.VideoRecordEvent;
import androidx.core.util.Consumer;

import app.camera.preview.ReactionHandler;

import com.norroren.NorroRenView;

import java.io.File;

/**
 * Follows a recording started by the camera view: when it is finalized, the handler gets the
 * written file, or the cause when the recorder reports an error.
 */
public final class RecordCallback implements Consumer<VideoRecordEvent> {
    public final NorroRenView view;
    public final ReactionHandler handler;
    public final File file;

    public RecordCallback(NorroRenView view, ReactionHandler handler, File file) {
        this.view = view;
        this.handler = handler;
        this.file = file;
    }

    @Override
    public void accept(VideoRecordEvent event) {
        if (event instanceof VideoRecordEvent.Finalize) {
            VideoRecordEvent.Finalize finalize = (VideoRecordEvent.Finalize) event;
            // The file given to the constructor is reported only when the finalize event carries
            // no error.
            if (finalize.hasError()) {
                handler.onCaptureSaved(null, finalize.getCause());
            } else {
                handler.onCaptureSaved(file, null);
            }
        }
    }
}
