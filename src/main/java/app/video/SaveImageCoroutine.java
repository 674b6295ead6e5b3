/*
 * Coroutine body that records a saved image on a video activity. It loads the image into the
 * preview button and adds the name to the view model's savedImages the first time that name is
 * seen. On that first time it also reports a video event with the image name, the response's image
 * name and the session state. Last, it refreshes the counter text. invoke builds a fresh instance
 * with the given continuation and runs its body straight away on the calling thread.
 */
package app.video;

import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;

import com.dalverio.base.utils.CommonUtilsKt;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.base.video.BaseTRTCVideoActivity;
import com.dalverio.base.websocket.WebSocketResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dalverio.base.video.BaseTRTCVideoActivity$saveImage$1", f = "BaseTRTCVideoActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseTRTCVideoActivity activity;
    public final String imageName;
    public final WebSocketResponse response;

    @Override
    public Object invoke(final Object objA, final Object objB) {
        final CoroutineScope coroutineScope = (CoroutineScope)objA;
        final Continuation continuation = (Continuation)objB;
        final SaveImageCoroutine coroutine = new SaveImageCoroutine(this.activity, this.imageName, this.response, continuation);
        final Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        com.blankj.utilcode.util.f_2.w(o);
        final BaseTRTCVideoActivity activity = this.activity;
        ImageUtils.loadImage(activity.getImagePreviewButton(), this.imageName, null, 0, 0, 0, 0, 0, 0, 254);
        // The contains check means a name is added and reported only once, but the counter below
        // still updates on every run.
        if (!this.activity.getViewModel().savedImages.contains(this.imageName)) {
            this.activity.getViewModel().savedImages.add(this.imageName);
            final BaseTRTCVideoActivity activity2 = this.activity;
            final String imageName = this.imageName;
            final WebSocketResponse.WebSocketMessage data = this.response.getData();
            // A missing message or image name goes through orDefaultEmpty instead of failing on
            // the null message.
            final String imgName = CommonUtilsKt.orDefaultEmpty((data == null) ? null : data.getImgName(), null, 1);
            // A null session state is sent as an empty string.
            final String sessionStatus = this.activity.getViewModel().sessionState.getValue();
            activity2.onVideoEvent(imageName, imgName, sessionStatus == null ? "" : sessionStatus);
        }
        // The counter shows the list size, so three distinct names give "3".
        this.activity.getImagePreviewSizeText().setText(String.valueOf(this.activity.getViewModel().savedImages.size()));
        return Unit.INSTANCE;
    }
    
    public SaveImageCoroutine(final BaseTRTCVideoActivity activity, final String imageName, final WebSocketResponse response, final Continuation<? super SaveImageCoroutine> continuation) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2, (Continuation)continuation);
        this.activity = activity;
        this.imageName = imageName;
        this.response = response;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        // Builds the same kind of instance for the coroutine machinery, keeping the activity,
        // image name and response.
        return (Continuation<Unit>) (Continuation) new SaveImageCoroutine(this.activity, this.imageName, this.response, (Continuation) continuation);
    }
}
