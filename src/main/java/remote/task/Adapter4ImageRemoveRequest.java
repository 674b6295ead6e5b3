/*
 * Removal action for an image in the fourth grid: given an Image, it calls
 * Remote2Fragment.uploadImage with the image's picName and a DeleteAdapter4ImageCallback, which
 * later drops that image from adapter4.
 */
package remote.task;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.ui.components.task.remote.Remote2Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import v8.Intrinsics;

public final class Adapter4ImageRemoveRequest extends Lambda implements Function1 {
    public final Remote2Fragment fragment;

    @Override // sc.Function1
    public Object invoke(Object obj) {
        // Any argument that is not an Image fails here with ClassCastException.
        Image image = (Image) obj;
        Intrinsics.h(image, "image");
        Remote2Fragment.uploadImage(this.fragment, image.getPicName(), new DeleteAdapter4ImageCallback(this.fragment, image));
        return Unit.INSTANCE;
    }

    public Adapter4ImageRemoveRequest(Remote2Fragment remote2Fragment) {
        super(1);
        this.fragment = remote2Fragment;
    }
}
