/*
 * Click callback for the first arrow of the preview fragment. It toggles the included section: an
 * arrow at -90 degrees turns to 90 and the section is hidden; any other angle turns to -90 and the
 * section is shown.
 */
package app.preview;

import android.widget.ImageView;

import com.dalverio.survey.ui.components.task.preview.Preview1Fragment;

import app.binding.PreviewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RotateImageListener extends Lambda implements Function1 {
    public final Preview1Fragment fragment;

    @Override
    public Object invoke(Object p1) {
        invoke((ImageView) p1);
        return Unit.INSTANCE;
    }
    public final void invoke(ImageView view) {
        int visibility = 0;
        // The arrow's rotation is the only open or closed state, and it is compared exactly with
        // -90. An arrow that starts at 0 therefore shows the section on the first click. 8 is
        // View.GONE, so the hidden section takes no space.
        if (((ImageView) fragment.getBinding().ivArrow1).getRotation() == -90.0F) {
            ((ImageView) fragment.getBinding().ivArrow1).setRotation(90.0F);
            ((PreviewBinding) fragment.getBinding().includeLayout).getLinearLayout().setVisibility(8);
        } else {
            ((ImageView) fragment.getBinding().ivArrow1).setRotation(-90.0F);
            visibility = 0;
            ((PreviewBinding) fragment.getBinding().includeLayout).getLinearLayout().setVisibility(visibility);
        }

    }

    public RotateImageListener(Preview1Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
