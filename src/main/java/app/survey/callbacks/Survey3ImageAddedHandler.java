/*
 * Receives an Image from the fragment and routes it to a delete call on the fragment's image view
 * model. The call is chosen by the view model's surveyNo as it stands at each invocation.
 */
package app.survey.callbacks;

import com.dalverio.base.entity.Image;
import com.dalverio.survey.ui.components.task.survey.Survey3Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import v8.Intrinsics;

public final class Survey3ImageAddedHandler extends Lambda implements Function1 {
    public final Survey3Fragment fragment;

    public Survey3ImageAddedHandler(Survey3Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object image) {
        // A non-Image argument fails at this cast before either view model is consulted.
        Image it = (Image) image;
        Intrinsics.h(it, "it");
        // surveyNo (the case type) "9" removes the image through deleteH5Image and "2" through
        // deleteVideoImage. Any other surveyNo leaves the image untouched.
        if (Intrinsics.d(this.fragment.getViewModel().surveyNo, "9")) {
            this.fragment.getImageViewModel().deleteH5Image(it);
        } else if (Intrinsics.d(this.fragment.getViewModel().surveyNo, "2")) {
            this.fragment.getImageViewModel().deleteVideoImage(it);
        }
        return Unit.INSTANCE;
    }
}
